/*
 * Data holder for an account's holder name, bank name and card number, filled from JSON by Jackson
 * through the JsonProperty key on each field. The getters and setters only read and write those
 * fields, with no checks or formatting.
 */
package com.dravotor.property.customer.bean;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 
 * @类描述：物业收款账户
 */
public class BankInfoBean extends Entity {

    /**
     * @字段描述：户名
     */
    @JsonProperty("name")
    private String name;

    /**
     * @字段描述：开户行
     */
    @JsonProperty("bankName")
    private String bankName;

    /**
     * @字段描述：卡号
     */
    @JsonProperty("bankCardNo")
    private String bankCardNo;

    public String getName() {
        return name;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }
}
