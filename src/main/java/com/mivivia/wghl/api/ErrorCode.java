package com.mivivia.wghl.api;

/**
 * Why a request failed. The request layer sets the message of the code it reports (the server's
 * "msg" for OPERATION_FAILURE), so getMessage() is never null.
 */
public enum ErrorCode {
	OPERATION_FAILURE("操作失败"),
	NETWORK_NOT_CONNECT_ERROR("网络不可用，请检查网络"),
	SERVER_REPLY_FORMAT_ERROR("服务器返回数据格式错误"),
	SERVER_REPLY_USERNAMEERROR("用户名不存在"),
	SERVER_REPLY_PASSWORDERROR("密码错误"),
	USER_AUTHOR_ERROR("用户名或密码不能为空");

	private String message;

	ErrorCode(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * The message is stored on the shared enum constant, so it stays for every later use of this
	 * code until the next set. Null is stored as "".
	 */
	public void setMessage(String message) {
		this.message = message == null ? "" : message;
	}
}
