/*
 * Parses the income reply text into this month's total, the sydrIncome string and an array of past
 * months' totals, which are read back through getters.
 */
package com.privetix.android.entity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** My income: this month's total, the recorder-star part (sydrIncome) and the last months' totals. */
public class ZoneIncomeBean {
	private double monthTotal;
	private String sydrIncome;
	private double[] months;

	/**
	 * Unlike the other beans here, failures throw: a missing or non-numeric monthTotal or months
	 * element reaches the caller. An absent months array gives an empty array, since its length is
	 * taken as 0 and the loop does not run; sydrIncome defaults to "0".
	 */
	public static ZoneIncomeBean getBeanByJson(String json) throws JSONException {
		JSONObject o = new JSONObject(json);
		ZoneIncomeBean bean = new ZoneIncomeBean();
		bean.monthTotal = o.getDouble("monthTotal");
		bean.sydrIncome = o.optString("sydrIncome", "0");
		JSONArray a = o.optJSONArray("months");
		bean.months = new double[a == null ? 0 : a.length()];
		for (int i = 0; i < bean.months.length; i++) {
			bean.months[i] = a.getDouble(i);
		}
		return bean;
	}

	public double getMonthTotal() {
		return monthTotal;
	}

	public String getSydrIncome() {
		return sydrIncome;
	}

	/**
	 * Returns the internal array itself, so a caller's changes to it show in this bean.
	 */
	public double[] getMonths() {
		return months;
	}
}
