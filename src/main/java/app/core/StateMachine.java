/*
 * Contract for an object that holds an integer state and can be released.
 */
package app.core;

public interface StateMachine {
	int VALUE_0 = 0;
	int VALUE_1 = 1;
	int VALUE_3 = 3;
	int VALUE_5 = 5;
	int VALUE_7 = 7;
	int VALUE_9 = 9;

	public void setState(final int state);

	public int getState();
   
	public void release() throws Throwable;
	

}
