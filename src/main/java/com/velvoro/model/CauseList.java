/*
 * Groups a designation name with a map of cases keyed by string.
 */
package com.velvoro.model;

import java.util.Map;

public class CauseList {
	
	
	private String desgname;
	
	private Map<String, Case> cases;


	public String getDesgname() {
		return desgname;
	}

	public void setDesgname(String desgname) {
		this.desgname = desgname;
	}

	public Map<String, Case> getCases() {
		return cases;
	}

	public void setCases(Map<String, Case> cases) {
		this.cases = cases;
	}


	/**
	 * Prints the map through its own toString, which calls toString on each Case value. The getter
	 * and setter share the same map reference.
	 */
	@Override
	public String toString() {
		return "com.velvoro.model.CauseList{" +
				"desgname='" + desgname + '\'' +
				", cases=" + cases +
				'}';
	}
}
