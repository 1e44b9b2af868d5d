/*
 * Binds the "data" object of a response to a UserDetail, which starts empty so getData returns an
 * object when the key is absent.
 */
package com.dravotor.property.customer.bean.result;

import com.dravotor.property.customer.bean.UserDetail;

import org.codehaus.jackson.annotate.JsonProperty;

@SuppressWarnings("serial")
public class UserDetailResult extends NetReqResult {

    @JsonProperty("data")
    private UserDetail data = new UserDetail();

    public UserDetail getData() {
        return data;
    }

    public void setData(UserDetail data) {
        this.data = data;
    }

}
