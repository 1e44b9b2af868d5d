/*
 * Abstract serializable base for entities, holding the id, remark, valid flag and version that
 * Jackson maps from JSON keys of the same names through @JsonProperty. The fields are protected so
 * subclasses can read them directly. The boxed types stay null when a key is absent, so callers
 * must check for null before unboxing valid or version.
 */
package com.dravotor.property.customer.base;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 实体类
 */
public abstract class BaseEntity implements Serializable {

	private static final long serialVersionUID = 6337104618534280060L;
	/**
	 * 此实体的唯一标识符
	 */
	@JsonProperty("id")
	protected String id;
	@JsonProperty("remark")
	protected String remark; // 备注
	@JsonProperty("valid")
	protected Boolean valid; // 是否有效
	@JsonProperty("version")
	protected Integer version; // 当前版本

	public String getId() {
		return id;
	}

	public String getRemark() {
		return remark;
	}

	public Boolean getValid() {
		return valid;
	}

	public Integer getVersion() {
		return version;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setValid(Boolean valid) {
		this.valid = valid;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}
	
}
