/*
 * Checked exception for card reader failures; building one also records a failed result with code
 * "MD35" on the given controller, which must not be null.
 */
package com.rennetix.lib;

public class ReaderException extends Exception {

	private static final long serialVersionUID = -47858399540475800L;
	private String message;

	public ReaderException(String message, Controller controller) {
		super(message);
		this.message = message;
		controller.setObjectOfResultData(false, "MD35", Rennetix.getHashmap("MD35"), "", "", null);
	}

}
