/*
 * Mutable holder for a list of selectable states and the chosen one. Neither setter checks that
 * the selection belongs to the list.
 */
package app.core;

import java.util.List;

public class StateSelection {
	private List<SelectOption> states;
	private SelectOption selectedState;

	public List<SelectOption> getStates() {
		return states;
	}

	public void setStates(List<SelectOption> states) {
		this.states = states;
	}

	public SelectOption getSelectedState() {
		return selectedState;
	}

	public void setSelectedState(SelectOption selectedState) {
		this.selectedState = selectedState;
	}
}
