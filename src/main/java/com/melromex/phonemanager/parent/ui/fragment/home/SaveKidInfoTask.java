/*
 * Stores the loaded kid info on the application singleton, where other screens read it, then
 * redraws the self-discipline fragment's kid info views. Any exception from either step is printed
 * and swallowed, so run() never throws.
 */
package com.melromex.phonemanager.parent.ui.fragment.home;

import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;

public class SaveKidInfoTask implements Runnable{
    public final SelfNewFragment selfNewFragment;
    public final KidInfoEntity kidInfo;

    public SaveKidInfoTask(SelfNewFragment selfNewFragment, KidInfoEntity kidInfo) {
        this.selfNewFragment = selfNewFragment;
        this.kidInfo =kidInfo;

    }



    @Override
    public void run() {
        try {
            MyApplication.getMyApplication().setKidInfoEntity(kidInfo);

            SelfNewFragment.accessUpdateKidInfoView(selfNewFragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
