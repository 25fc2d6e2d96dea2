package com.privetix.android.tools;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener{

	final KeyboardPadding owner;
	LayoutChangeListener(KeyboardPadding kKeyboardPadding){
		owner = kKeyboardPadding;
	}

	@Override
	public void onGlobalLayout() {
		Rect r = new Rect();
		owner.decorView.getWindowVisibleDisplayFrame(r);
		float currentHeight = DensityUtils.pxToDp(owner.decorView.getContext(), owner.decorView.getRootView().getHeight() - (r.bottom - r.top));
		
		if (owner.baseHeight == -1)
			owner.baseHeight = currentHeight;
		if ((currentHeight - owner.baseHeight) > 100){
			if (owner.paddedView.getPaddingBottom() == 0)
				owner.paddedView.setPadding(0, 0, 0, DensityUtils.dpToPx(owner.decorView.getContext(), (currentHeight - owner.baseHeight) / 3));
		}else{
			if (owner.paddedView.getPaddingBottom() != 0)
				owner.paddedView.setPadding(0, 0, 0, 0);
		}
	}

}
