// Stand-in for com.huizhi.asts.api.ActionTypeEnum, action types of the Huizhi analytics SDK.
package com.huizhi.asts.api;

public enum ActionTypeEnum {
	LOGIN
}
