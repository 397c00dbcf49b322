/*
 * Empty generic base for cards, typed by the bean a card displays; PicttextCard extends it with
 * PictextBean.
 */
package com.tencent.gamebible.personalcenter.basecard;

public abstract class BaseCard<T> {
}
