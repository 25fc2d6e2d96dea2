/*
 * Behaves exactly like its parent: a click reports an event and opens the strategy URL.
 */
package com.privetix.android.adapter;

import com.privetix.android.entity.DynamicActivateAuth;

/** Verification card link */
class ActivateAuthIconClick extends ActivateAuthStrategyClick {

	ActivateAuthIconClick(DynamicBaseTabAdapter owner, DynamicActivateAuth auth) {
		super(owner, auth);
	}
}
