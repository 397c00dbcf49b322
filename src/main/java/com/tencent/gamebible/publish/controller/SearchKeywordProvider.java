package com.tencent.gamebible.publish.controller;

import com.tencent.gamebible.flow.FlowContext;

/**
 * The context of the recommended-tag cards: the keyword being searched, which a tag card colours
 * in its name.
 */
public class SearchKeywordProvider implements FlowContext {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
