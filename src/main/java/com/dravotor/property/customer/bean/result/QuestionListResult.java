/*
 * Reads a response whose "data" key is a bare JSON array of questions, with no paging wrapper, and
 * hands that list to ListEntity callers through getList; without the key the list stays empty.
 */
package com.dravotor.property.customer.bean.result;

import com.dravotor.property.customer.base.ListEntity;
import com.dravotor.property.customer.bean.QuestionBean;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

@SuppressWarnings("serial")
public class QuestionListResult extends NetReqResult implements ListEntity<QuestionBean> {

    @JsonProperty("data")
    private List<QuestionBean> list = new ArrayList<QuestionBean>();

    @Override
    public List<QuestionBean> getList() {
        return list;
    }

}
