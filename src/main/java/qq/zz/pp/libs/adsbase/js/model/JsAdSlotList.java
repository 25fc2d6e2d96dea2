package qq.zz.pp.libs.adsbase.js.model;

import java.io.Serializable;
import java.util.ArrayList;

public class JsAdSlotList implements Serializable {

	private String name;

	private ArrayList slots = new ArrayList();

	public JsAdSlot getSlot(int slotPostion) {
		return (JsAdSlot) slots.get(slotPostion);
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean addSlot(JsAdSlot slot) {
		return slots.add(slot);
	}

}
