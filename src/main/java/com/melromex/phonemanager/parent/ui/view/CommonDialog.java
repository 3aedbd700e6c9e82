/*
 * Builds a reusable pop-up from one inflated layout and lets callers set it up through chained
 * setters before calling show(). The constructor inflates every view, creates the platform Dialog
 * and sizes it to 80% of the screen width. setDoubleButton and setSingleButton pick which button
 * row is visible and store the callbacks that onClick later calls. The flag field, set by
 * setShowing, decides whether a callback button also closes the dialog. Other setters change the
 * title, message, divider line, close icon, phone number and content area.
 */
package com.melromex.phonemanager.parent.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melromex.phonemanager.parent.R;

import app.util.SpUtils;

/**
 * 常用弹框
 */
@SuppressLint("InflateParams")
public class CommonDialog implements View.OnClickListener{

	/**
	 * 下方两按钮布局
	 * 
	 */
	private LinearLayout layout_DoubleBtn;	
	/**
	 * 下方一按钮布局
	 * 
	 */
	private LinearLayout layout_SingleBtn;
	/**
	 * 对话框标题
	 * 
	 */
	private TextView txt_titleName;
	/**
	 * 对话框信息
	 * 
	 */
	private TextView txt_massage;
	/**
	 * 客服电话
	 */
	private TextView txt_mobile;
	
	/**
	 * Holds the message area; setContentView swaps its children and hideContent/showContent toggle
	 * it.
	 */
	private LinearLayout layout_content;
	/**
	 * 取消按钮
	 * 
	 */
	private TextView btn_cancel;

	/**
	 * 确认按钮
	 * 
	 */
	private TextView btn_comfirm;
	/**
	 * 单独的取消按钮
	 */
	private TextView btnCancel;
	/**
	 * 单独的确认按钮
	 * 
	 */
	private TextView btn_oneComfirm;
	
	private ImageView ivClose;
	
	private Context mContext;
	
	/**
	 * Created once in initView and reused for every show, dismiss, sizing and listener call, so
	 * one CommonDialog can be shown again after it is dismissed.
	 */
	private Dialog dialog;
	/**
	 * 点击确认按钮的回调函数
	 * 
	 */
	private ComfirmBtnOnClickListener comfirmOnClickListener = null;

	/**
	 * 点击取消按钮的回调函数
	 * 
	 */
	private CancelBtnOnClickListener cancelOnClickListener = null;

	/**
	 * 点击确认单独按钮的回调函数
	 * 
	 */
	private SingleBtnOnClickListener singleBtnOnClickListener = null;
	
	/**
	 * Starts true: a button with a callback closes the dialog before running it. When false, the
	 * dialog stays open and the callback must close it.
	 */
	private boolean flag = true;
	
	private RelativeLayout layout_title;
	
	private View dialog_line;
	
	private ImageView iv_showImage;
	
	//点击取消按钮接口
	public interface CancelBtnOnClickListener{
		public void onClick();
	}
	
	//点击确认按钮接口
	public interface ComfirmBtnOnClickListener{
		public void onClick();
	}
	
	//点击单独按钮接口
	public interface SingleBtnOnClickListener{
		void onClick();
	}
	
	/**
	 * 构造方法
	 * 
	 * @param context
	 *            上下文
	 */
	public CommonDialog(Context context) {
		this.mContext = context;
		// Inflation and sizing run in the constructor, so the context must already be an Activity
		// here; setWidth casts it.
		initView();
	}

	/**
	 * 设置对话框宽度
	 * 
	 * @param proportion
	 *            对话框屏幕宽度比例
	 * @return CommonDialog
	 */
	public CommonDialog setWidth(float proportion) {
		Window window = dialog.getWindow();
		// A context that is not an Activity throws ClassCastException here.
		Display Windisplay = ((Activity) mContext).getWindowManager()
				.getDefaultDisplay();
		WindowManager.LayoutParams p = window.getAttributes();
		p.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
		// The width is a share of the display width, e.g. 0.8f on a 1080-pixel display gives 864
		// pixels; the height wraps the content.
		p.width = (int) (Windisplay.getWidth() * proportion);
		window.setAttributes(p);
		return this;
	}
	
	/**
	 * 设置对话框宽高
	 * 
	 * @param widthProportion
	 *            对话框占屏幕宽度比例
	 * @param heightMargin 加到屏幕高度上的值
	 * @return void
	 */
	public void setWidthAndHeight(float widthProportion,float heightMargin) {
		Window window = dialog.getWindow();
		Display Windisplay = ((Activity) mContext).getWindowManager()
				.getDefaultDisplay();
		WindowManager.LayoutParams p = window.getAttributes();
		// The height is the full display height plus heightMargin, so a negative margin shrinks
		// it, e.g. 1920 + (-200) gives 1720 pixels.
		p.height = (int) (Windisplay.getHeight() + heightMargin);
		p.width = (int) (Windisplay.getWidth() * widthProportion);
		window.setAttributes(p);
	}

	/**
	 * 初始化对话框布局和控件
	 * 
	 * @return void
	 */
	private void initView() {
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.dialog_commom, null);
		txt_titleName = (TextView) view.findViewById(R.id.txt_titleName);
		txt_massage = (TextView) view.findViewById(R.id.txt_massage);
		LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		txt_massage.setLayoutParams(linearParams);
		txt_mobile = (TextView)view.findViewById(R.id.txt_mobile);
		dialog_line = view.findViewById(R.id.dialog_line);
		layout_title = (RelativeLayout) view.findViewById(R.id.layout_title);
		layout_content = (LinearLayout)view.findViewById(R.id.layout_content);
		layout_DoubleBtn = (LinearLayout) view
				.findViewById(R.id.layout_DoubleBtn);
		layout_SingleBtn = (LinearLayout) view
				.findViewById(R.id.layout_SingleBtn);
		// Both button rows start hidden, so a dialog shows no buttons until setDoubleButton or
		// setSingleButton is called.
		layout_SingleBtn.setVisibility(View.GONE);
		layout_DoubleBtn.setVisibility(View.GONE);
		btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);
		btn_comfirm = (TextView) view.findViewById(R.id.btn_comfirm);
		btnCancel = (TextView) view.findViewById(R.id.btnCancel);
		btn_oneComfirm = (TextView) view.findViewById(R.id.btn_oneComfirm);
		iv_showImage = (ImageView) view.findViewById(R.id.iv_showImage);
		ivClose = (ImageView) view.findViewById(R.id.ivClose);
		// The lone btnCancel is not wired here; setCancelOnClickListener shows it and gives it its
		// own handler.
		btn_cancel.setOnClickListener(this);
		btn_comfirm.setOnClickListener(this);
		btn_oneComfirm.setOnClickListener(this);
		txt_mobile.setOnClickListener(this);
		ivClose.setOnClickListener(this);
		dialog = new Dialog(mContext, R.style.toolDialog);
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(true);
		// The default width is 80% of the screen; callers can override it later with setWidth or
		// setWidthAndHeight.
		setWidth(0.8f);
	}

	/**
	 * 设置对话框标题颜色
	 * @param color
	 */
	public CommonDialog setTileTextColor(int color){
		txt_titleName.setTextColor(color);
		return this;
	}
	/**
	 * 设置对话框标题
	 * 
	 * @param titleName
	 *            标题名字
	 * @return CommonDialog
	 */
	public CommonDialog setTitle(String titleName) {
		txt_titleName.setText(titleName);
		return this;
	}
	
	public CommonDialog setTitle(Spanned spanned){
		txt_titleName.setText(spanned);
		return  this;
	}

	/**
	 * 设置对话框信息
	 * 
	 * @param msg
	 *            对话框信息
	 * @return CommonDialog
	 */
	public CommonDialog setMessage(String msg) {
		txt_massage.setVisibility(View.VISIBLE);
		txt_massage.setText(msg);
		return this;
	}
	/**
	 * 设置对话框信息
	 * @param spanned
	 * @return CommonDialog
	 */
	public CommonDialog setMessage(Spanned spanned){
		txt_massage.setVisibility(View.VISIBLE);
		txt_massage.setText(spanned);
		return  this;
	}


	/**
	 * 设置对话框信息对齐方式
	 * 
	 * @param resid
	 *            布局方式
	 * 
	 * @return CommonDialog
	 */
	public CommonDialog setMsgGravity(int resid) {
		txt_massage.setGravity(resid);
		return this;
	}

	/**
	 * 设置对话框按钮样式（两按钮）
	 * 
	 * @param comfirmBtnText
	 *            确认按钮文字
	 * @param comfirmOnClickListener
	 *            确认按钮点击回调函数
	 * @param cancelBtnText
	 *            取消按钮文字
	 * @param cancelOnClickListener
	 *            取消按钮点击回调函数
	 * @return CommonDialog
	 */
	public CommonDialog setDoubleButton(String comfirmBtnText,ComfirmBtnOnClickListener comfirmOnClickListener,  String cancelBtnText,
			CancelBtnOnClickListener cancelOnClickListener) {
		layout_DoubleBtn.setVisibility(View.VISIBLE);
		layout_SingleBtn.setVisibility(View.GONE);
		this.cancelOnClickListener = cancelOnClickListener;
		this.comfirmOnClickListener = comfirmOnClickListener;
		// A null or empty label falls back to the app's cancel and confirm strings, so passing
		// null keeps the default text.
		if (cancelBtnText == null || "".equals(cancelBtnText)) {
			btn_cancel.setText(R.string.str_cancel);
		} else {
			btn_cancel.setText(cancelBtnText);
		}
		if (comfirmBtnText == null || "".equals(comfirmBtnText)) {
			btn_comfirm.setText(R.string.str_confirm);
		}else{
			btn_comfirm.setText(comfirmBtnText);
		}
		return this;
	}

	/**
	 * 设置对话框按钮样式（下方一按钮）
	 * 
	 * @param comfirmBtnText
	 *            按钮文字
	 * @param singleBtnOnClickListener
	 *            按钮点击回调函数
	 * @return CommonDialog
	 */
	public CommonDialog setSingleButton(String comfirmBtnText,
			SingleBtnOnClickListener singleBtnOnClickListener) {
		// Showing one row hides the other, but the other row's stored callbacks are kept.
		layout_SingleBtn.setVisibility(View.VISIBLE);
		layout_DoubleBtn.setVisibility(View.GONE);
		this.singleBtnOnClickListener = singleBtnOnClickListener;
		if (comfirmBtnText == null || "".equals(comfirmBtnText)) {
			btn_oneComfirm.setText(R.string.str_confirm);
		} else {
			btn_oneComfirm.setText(comfirmBtnText);
		}
		return this;
	}
	
	/**
	 * 展示对话框
	 */
	public void show() {
		dialog.show();
	}
	
	/** 关闭对话框 **/
	public void dismiss(){
		dialog.dismiss();
	}

	/**
	 * 点击空白处对话框是否消失
	 * 
	 * @param isDissmiss
	 * @return CommonDialog
	 */
	public CommonDialog setCanceledOnTouchOutside(boolean isDissmiss){
		dialog.setCanceledOnTouchOutside(isDissmiss);
		return this;
	}
	
	/**
	 * 点击对话框按钮时是否自动关闭对话框
	 * 
	 * @param flag
	 * @return CommonDialog
	 */
	public CommonDialog setShowing(boolean flag){
		this.flag = flag;
		return this;
	}
	
	/**
	 * 设置对话框按键事件
	 * 
	 * @param onKeyListener
	 * @return CommonDialog
	 */
	public CommonDialog setOnKeyListener(DialogInterface.OnKeyListener onKeyListener){
		dialog.setOnKeyListener(onKeyListener);
		return this;
	}
	
	public CommonDialog setShowLine(int visible){
		dialog_line.setVisibility(visible);
		return this;
	}
	public CommonDialog setShowLine(int visible,int color){
		dialog_line.setVisibility(visible);
		// The color argument is a color resource id that is resolved through the context's
		// resources.
		dialog_line.setBackgroundColor(mContext.getResources().getColor(color));
		return this;
	}
	public CommonDialog setMobile(String mobile){
		txt_mobile.setVisibility(View.VISIBLE);
		txt_mobile.setText(mobile);
		return this;
	}
	
	public CommonDialog hideClose(){
		ivClose.setVisibility(View.GONE);
		return this;
	}
	
	public CommonDialog showClose(){
		ivClose.setVisibility(View.VISIBLE);
		return this;
	}
	
	public CommonDialog hideContent(){
		layout_content.setVisibility(View.GONE);
		return this;
	}
	
	public CommonDialog showContent(){
		layout_content.setVisibility(View.VISIBLE);
		return this;
	}
	
	public CommonDialog setContentView(View view){
		layout_content.removeAllViews();
		layout_content.addView(view);
		return this;
	}
	
	/**
	 * The show argument is a View visibility constant, and img is a drawable resource used as the
	 * image's background.
	 */
	public CommonDialog setTitleImg(int show,int img){
		iv_showImage.setVisibility(show);
		iv_showImage.setBackgroundResource(img);
		return this;
	}
	
	public CommonDialog setTitleVisibility(int visibility){
		layout_title.setVisibility(visibility);
		return this;
	}
	public CommonDialog setTitleGravity(int gravity) {
		txt_titleName.setGravity(gravity);
		return this;
	}

	/**
	 * 设置单独取消按钮的监听
	 * @return CommonDialog
	 */
	public CommonDialog setCancelOnClickListener(){
		btnCancel.setVisibility(View.VISIBLE);
		// Clicking this button closes the dialog and then stores Boolean.TRUE under the
		// "location_write_tip" key through SpUtils.
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				SpUtils.put(getContext(CommonDialog.this),"location_write_tip",Boolean.TRUE);
			}
		});
		return this;
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Each of the three callback buttons behaves the same way. With a callback, flag decides
		// whether to dismiss first, and the callback runs either way. Without a callback, the
		// dialog always closes whatever flag is.
		if (id == R.id.btn_cancel) {
			if (cancelOnClickListener != null) {
				if(flag){
					dialog.dismiss();
				}
				cancelOnClickListener.onClick();
			} else {
				dialog.dismiss();
			}
		} else if (id == R.id.btn_comfirm) {
			if (comfirmOnClickListener != null) {
				if(flag){
					dialog.dismiss();
				}
				comfirmOnClickListener.onClick();
			} else {
				dialog.dismiss();
			}
		} else if (id == R.id.btn_oneComfirm) {
			if (singleBtnOnClickListener != null) {
				if(flag){
					dialog.dismiss();
				}
				singleBtnOnClickListener.onClick();
			} else {
				dialog.dismiss();
			}
		} else if (id == R.id.txt_mobile) {
			// ACTION_CALL dials the shown number at once, which Android permits only when the app
			// holds the CALL_PHONE permission.
			Intent it = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + txt_mobile.getText().toString()));
			mContext.startActivity(it);
		} else if (id == R.id.ivClose) {
			dismiss();
		}

	}
	
	public boolean isShowing(){
		return dialog.isShowing();
	}
	
	/**
	 * 获取上下文
	 * @param dialog
	 * @return Context
	 */
	public static Context getContext(CommonDialog dialog){
		// Static accessor that returns the context the dialog was built with; the anonymous click
		// handler above uses it to reach SpUtils.
		return dialog.mContext;
	}
	
}
