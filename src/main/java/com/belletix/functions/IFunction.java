/*
 * A single-action callback: implementers put the work in execute, which takes no arguments and
 * returns nothing.
 */
package com.belletix.functions;

public interface IFunction {

	public void execute();
}
