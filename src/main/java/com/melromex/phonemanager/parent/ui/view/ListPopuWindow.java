/*
 * Wraps a PopupWindow that lists strings just below an anchor view. A tapped row's index goes to
 * the BtnOnClick given at construction, and then the popup closes. initView must run before either
 * show method or dismiss, because it builds the popup, list and adapter they use. The show method
 * that takes a list replaces the contents, limits the height to five rows, and only shows the
 * popup if it is not already showing.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melromex.phonemanager.parent.R;

import java.util.ArrayList;
import java.util.List;

import app.util.Logger;
import app.util.DensityUtils;

import app.adapter.PopupAdapter;

public class ListPopuWindow {

	private Context mContext;
	private PopupWindow popupWindow ;
	ListView listview;
	PopupAdapter adapter;
	List<String> mList;
	private ListPopuWindow.BtnOnClick btnOnClick;

	public ListPopuWindow(Context context, ListPopuWindow.BtnOnClick btnOnClick) {
		this.mContext = context;
		this.btnOnClick = btnOnClick;
	}


	public  void backgroundAlpha(float bgAlpha) {
		// The context is cast to Activity, so this only works for an Activity host; 1 means fully
		// opaque.
		WindowManager.LayoutParams lp = ((Activity)mContext).getWindow().getAttributes();
		lp.alpha = bgAlpha;
		((Activity)mContext).getWindow().setAttributes(lp);
	}

	public void dismiss() {
		popupWindow.dismiss();
	}

	public ListPopuWindow initView(int width) {
		try {
			mList=new ArrayList<>();
			View windowView = View.inflate(mContext, R.layout.view_popup_list2, null);
			listview =  windowView.findViewById(R.id.listview);
			adapter=new PopupAdapter(mContext,mList);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView parent, View view, int position, long id) {
					// The position indexes the list most recently passed to show.
					getBtnOnClick(ListPopuWindow.this).onClick(position);
					dismiss();
				}
			});
			popupWindow = new PopupWindow(windowView,width,ViewGroup.LayoutParams.WRAP_CONTENT);
			// The opaque white background, together with the focusable and outside-touchable
			// settings, lets taps outside close the popup.
			popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));
			popupWindow.setOutsideTouchable(true);
			popupWindow.setFocusable(true);
			popupWindow.setOnDismissListener(new poponDismissListener());
		}catch (Exception e){
			// On failure only the message is logged, and the popup may stay null.
			Logger.logDebug("ll_sort",e.getMessage());
		}
		return this;
	}

	public ListPopuWindow show(View rl_top){
		int[] location=new int[2];
		rl_top.getLocationOnScreen(location);
		// The popup's left edge aligns with the anchor's, and its top sits right under the
		// anchor's bottom edge in screen coordinates.
		popupWindow.showAtLocation(rl_top, Gravity.NO_GRAVITY,location[0], location[1] + rl_top.getHeight());
		backgroundAlpha(1f);
		return this;
	}

	public ListPopuWindow show(View rl_top,List<String> list){
		mList.clear();
		mList.addAll(list);
		adapter.notifyDataSetChanged();
		// Up to five rows wrap their content; six or more fix the height at five 46 dp rows, e.g.
		// 138 * 5 = 690 px at density 3, and the rest scroll.
		if(list.size()<6){
			popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		}else{
			popupWindow.setHeight(DensityUtils.dp2px(mContext,46)*5);
		}

		// If the popup is already open, only its contents and height change.
		if(!popupWindow.isShowing()){
			show(rl_top);
		}

		return this;
	}

	public class poponDismissListener implements PopupWindow.OnDismissListener{

		//在dismiss中恢复透明度
		@Override
		public void onDismiss(){
			backgroundAlpha(1f);
		}
	}

	static  public ListPopuWindow.BtnOnClick getBtnOnClick(ListPopuWindow loaction){
		return loaction.btnOnClick;
	}

	public interface BtnOnClick {
		void onClick(int index);
	}
}
