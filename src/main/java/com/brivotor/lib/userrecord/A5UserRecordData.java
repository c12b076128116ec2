package com.brivotor.lib.userrecord;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.brivotor.lib.util.StringUtils;

/**
 * 数据保存容器，多个值作用于此容器才被提交
 */
public class A5UserRecordData {
	private Map values = new HashMap();

	protected String toJson() {
		return (new JSONObject(values)).toString();
	}

	/**
	 * 添加用户数据
	 * @param key 字段名
	 * @param value 值
	 */
	public void addData(String key, String value) {
		if(StringUtils.isBlank(key)){
			return;
		}
		values.put(key, value);
	}
	
	/**
	 * 获取用户数据
	 * @param key 字段名
	 * @return 值
	 */
	public String getData(String key){
		return (String)values.get(key);
	}
}
