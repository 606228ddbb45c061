package com.oblarel.NewCloudApp.utility;

import android.content.Context;
import android.util.AttributeSet;

import com.oblarel.NewCloudApp.ansyimageutil.GifView;

// 播放 gif 的加载图
public class TypegifView extends GifView {

	public TypegifView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
