/*
 * Response with a required next_index at tag 0, always written, and an optional list of TFeedsItem
 * at tag 1, written only when non-null. The static list seeded with one TFeedsItem is the shared
 * element-type template for reading.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetChosenListRsp extends JceStruct
{
  static ArrayList<TFeedsItem> cache_chosen_items;
  public int next_index = 0;
  public ArrayList<TFeedsItem> chosen_items = null;

  public void readFrom(JceInputStream stream)
  {
    this.next_index = stream.read(this.next_index, 0, true);
    if (cache_chosen_items == null)
    {
      cache_chosen_items = new ArrayList();
      cache_chosen_items.add(new TFeedsItem());
    }
    this.chosen_items = ((ArrayList)stream.read(cache_chosen_items, 1, false));
  }

  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.next_index, 0);
    if (this.chosen_items != null)
    {
      stream.write(this.chosen_items, 1);
    }
  }
}
