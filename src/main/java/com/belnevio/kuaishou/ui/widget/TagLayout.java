package com.belnevio.kuaishou.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.utils.CommonUtils;
import com.belnevio.kuaishou.utils.DenisyUtil;

/**
 * Wraps one inflated text view used as a tag label, with setters for its text, colours, size and
 * background. Each constructor first reads isLarge from XML through styleAnly, then inflates
 * tag_layout and looks up the label, so isLarge is known before any styling call. setBgColor picks
 * its corner radius from isLarge at call time, so a later setLarge does not reshape a background
 * already set. serviceId is only stored and returned for the caller.
 */
public class TagLayout extends LinearLayout{

	private LinearLayout serviceLayout;
	private TextView name;
	private Context context;
	private boolean isLarge;
	private boolean isCheck;

	private String serviceId;

	public TagLayout(Context context) {
		super(context);
		this.context = context;
		styleAnly(null);
		initView();
	}

	public TagLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		styleAnly(attrs);
		initView();
	}

	public TagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		styleAnly(attrs);
		initView();
	}

	private void initView(){
		serviceLayout = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.tag_layout, this);
		// The label is looked up once here; the null checks in the setters cover a layout without
		// service_name.
		name = (TextView) this.findViewById(R.id.service_name);
	}

	public void setName(String serviceName){
		if (name != null) {
			name.setText(serviceName);
		}
	}

	public TextView getName(){
		return name;
	}

	public void setBgColor(int color){
		if (name != null) {
			// Radius is in pixels: 5 normally, 50 when isLarge.
			int radius = 5;
			if (isLarge) {
				radius = 50;
			}
			GradientDrawable gd = new GradientDrawable();// 创建drawable
			gd.setColor(context.getResources().getColor(R.color.white));
			gd.setCornerRadius(radius);
			// A one-dip outline, converted to pixels, in the given colour around a white fill; the
			// text takes the same colour.
			gd.setStroke(DenisyUtil.dip2px(1), color);
			name.setBackgroundDrawable(gd);
			name.setTextColor(color);
		}
	}

	public void setNameColor(int color){
		if (name != null) {
			name.setTextColor(color);
		}
	}

	/**
	 * The argument is a size, not a colour; TextView.setTextSize(float) reads it in scaled pixels.
	 */
	public void setNameSize(int color){
		if (name != null) {
			name.setTextSize(color);
		}
	}
	/**
	 * 设置服务状态背景
	 *
	 */
	public void setSpecBg(boolean isSelected){
		if (name != null) {
			// Either branch replaces any background set earlier by setBgColor.
			if (isSelected) {
				name.setBackgroundResource(R.drawable.bg_maincolor_solid_corner);
				name.setTextColor(CommonUtils.getResourcesColor(context,
						R.color.white));
			}else{
				name.setBackgroundResource(R.drawable.bg_e0border_shape);
				name.setTextColor(CommonUtils.getResourcesColor(context,
						R.color.color_32));
			}

		}
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	/**
	 * Reads isLarge from the AttributeSet given to the constructor, falling back to the context
	 * theme. Index 0 is the first attribute of the TagLayout styleable.
	 */
	private void styleAnly(AttributeSet attrs) {
		// With null attrs, as from the one-argument constructor, only the theme is consulted, and
		// without a value there isLarge stays false.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagLayout);
		isLarge = a.getBoolean(0, false);
		a.recycle();
	}
	public boolean isLarge() {
		return isLarge;
	}

	public void setLarge(boolean isLarge) {
		this.isLarge = isLarge;
		// Passing false only stores the flag, leaving text size and padding as they were; true
		// sets text_small in raw pixels with 10dp side and 5dp top and bottom padding.
		if (isLarge) {
			if (isCheck) {
				name.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_small));
				name.setPadding(DenisyUtil.dip2px(10), DenisyUtil.dip2px(5), DenisyUtil.dip2px(10), DenisyUtil.dip2px(5));
			}else {
				name.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_small));
				name.setPadding(DenisyUtil.dip2px(10), DenisyUtil.dip2px(5), DenisyUtil.dip2px(10), DenisyUtil.dip2px(5));
			}
		}

	}

	public boolean isCheck() {
		return isCheck;
	}

	/**
	 * Only setLarge reads this flag.
	 */
	public void setIsCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}
}
