/*
 * Reads a "data" object holding two integer counters into the nested UserCount, which starts empty
 * so getData is non-null before parsing.
 */
package com.dravotor.property.customer.bean.result;

import com.dravotor.property.customer.bean.Entity;

import org.codehaus.jackson.annotate.JsonProperty;

@SuppressWarnings("serial")
public class UserCountResult extends NetReqResult {

    @JsonProperty("data")
    private UserCount data = new UserCount();

    public UserCount getData() {
        return data;
    }

    public void setData(UserCount data) {
        this.data = data;
    }

    public static class UserCount extends Entity {
        /**
         * Both ints default to 0 when the response omits their keys, so a missing value and an
         * explicit zero look the same to callers.
         */
        @JsonProperty("hasPersonalNotice")
        private int hasPersonalNotice;
        @JsonProperty("num")
        private int num;

        public int getHasPersonalNotice() {
            return hasPersonalNotice;
        }

        public int getNum() {
            return num;
        }

        public void setHasPersonalNotice(int hasPersonalNotice) {
            this.hasPersonalNotice = hasPersonalNotice;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
