/* Stand-in for the recorder SDK (com.privetix.paidashisdk.callback): the settings-saved answer, the same as PaidashiSdk.PaidashBoolCallback. */
package com.privetix.paidashisdk.callback;

import com.privetix.paidashisdk.PaidashiSdk;

public interface PaidashBoolCallback extends PaidashiSdk.PaidashBoolCallback {
}
