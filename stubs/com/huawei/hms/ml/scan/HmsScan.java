// Stands in for Huawei ScanKit's com.huawei.hms.ml.scan.HmsScan (not served): the scan handed back
// under ScanUtil.RESULT.
package com.huawei.hms.ml.scan;

import android.os.Parcel;
import android.os.Parcelable;

public class HmsScan extends HmsScanBase {
    public static final Parcelable.Creator<HmsScan> CREATOR = new Parcelable.Creator<HmsScan>() {
        @Override
        public HmsScan createFromParcel(Parcel source) {
            return new HmsScan(source.readString());
        }

        @Override
        public HmsScan[] newArray(int size) {
            return new HmsScan[size];
        }
    };

    public HmsScan(String originalValue) {
        super(originalValue);
    }
}
