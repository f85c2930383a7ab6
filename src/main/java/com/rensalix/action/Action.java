/*
 * A single command that callers run through execute().
 */
package com.rensalix.action;

public interface Action {
	void execute();
}
