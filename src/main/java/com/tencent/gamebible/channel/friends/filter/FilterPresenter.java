/*
 * Drives the filter option list. On creation it makes a FilterOptionAdapter, shows the options
 * FilterOptionsLoader already holds, then starts a load whose result FilterLoadCallback passes
 * back to applyOptions. friendsMode sets both the adapter's filter flag and which loader method
 * runs. Each applyOptions first overlays values from tagInfo, so setTagInfo must come before a
 * load for stored values to appear. collectTagInfo writes the edited items back into the loader's
 * ChannelGameTagInfo, and reset clears inputs and selections.
 */
package com.tencent.gamebible.channel.friends.filter;

import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.channel.friends.filter.data.ChannelGameTagInfo;
import com.tencent.gamebible.channel.friends.filter.data.FilterOptionInfo;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.jce.GameBible.TGameTagConfig;
import com.tencent.gamebible.jce.GameBible.TTagItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterPresenter extends BaseFragment {
   private long categoryId = 0;
   private FilterOptionsLoader dataManager;
   private boolean friendsMode;
   private FilterOptionAdapter optionAdapter;
   private ChannelGameTagInfo tagInfo;
   /**
    * Built at field initialisation with this presenter as both target and Finishable, so results
    * are dropped once it is finishing.
    */
   private ActivityRequestCallback<List<FilterOptionInfo>> loadCallback = new FilterLoadCallback(this, this);
   /**
    * Delegates with friendsMode false; the second categoryId assignment stores the same value
    * again.
    */
   public FilterPresenter(long categoryId) {
      this(categoryId, false);
      this.categoryId = categoryId;
   }

   public FilterPresenter(long categoryId, boolean friendsMode) {
      this.categoryId = categoryId;
      this.friendsMode = friendsMode;
   }

   @Override
   protected void onCreate2() {
      super.onCreate2();
      optionAdapter = new FilterOptionAdapter(getActivity(), friendsMode);
      setAdapter(optionAdapter);
      dataManager = new FilterOptionsLoader(friendsMode, categoryId);
      // Needs dataManager set on the line above; whatever options the loader holds now are shown
      // before the load started by getHost reports back.
      applyOptions(dataManager.getOptions());
      getHost();
   }

   public void setTagInfo(ChannelGameTagInfo channelGameTagInfo) {
      tagInfo = channelGameTagInfo;
   }

   /**
    * Clearing tagInfo first keeps applyOptions from writing stored values back over the inputs and
    * selections cleared below.
    */
   public void reset() {
      tagInfo = null;
      if (optionAdapter != null) {
         List<FilterOptionInfo> items = optionAdapter.getItems();
         if (items != null && items.size() > 0) {
            for (FilterOptionInfo filterOptionInfo : items) {
               if (filterOptionInfo != null) {
                  filterOptionInfo.input = "";
                  if (filterOptionInfo.optionItemName != null && filterOptionInfo.optionItemName.size() > 0) {
                     for (TTagItem tTagItem : filterOptionInfo.optionItemName) {
                        if (tTagItem != null) {
                           tTagItem.is_select = false;
                        }
                     }
                  }
               }
            }
            // Runs only when the adapter had items; an empty or missing list just gets
            // notifyDataSetChanged.
            applyOptions(dataManager.getOptions());
         }
         optionAdapter.notifyDataSetChanged();
      }
   }

   void applyOptions(List<FilterOptionInfo> options) {
      // Called from onCreate2, reset and FilterLoadCallback, all after optionAdapter has been
      // created.
      if (optionAdapter.getItems() != null) {
         optionAdapter.getItems().clear();
      }
      bindTagConfigs(tagInfo, options);
      optionAdapter.setItems(options);
      optionAdapter.notifyDataSetChanged();
   }

   /**
    * Indexes tag configs by group_id, with a repeated group_id keeping the last config, then gives
    * each option the input and value list of the config whose group_id equals its optionid.
    * Without tagInfo or its tag list the options stay as they are.
    */
   private static void bindTagConfigs(ChannelGameTagInfo info, List<FilterOptionInfo> options) {
      if (info != null && info.config != null && info.config.vt_tag != null) {
         ArrayList<TGameTagConfig> arrayList = info.config.vt_tag;
         Map hashMap = new HashMap();
         for (int i = 0; i < arrayList.size(); i++) {
            TGameTagConfig tGameTagConfig = arrayList.get(i);
            hashMap.put(tGameTagConfig.group_id, tGameTagConfig);
         }
         for (int i = 0; i < options.size(); i++) {
            FilterOptionInfo filterOptionInfo = options.get(i);
            TGameTagConfig tagConfig = (TGameTagConfig) hashMap.get(filterOptionInfo.optionid);
            filterOptionInfo.input = tagConfig.input;
            filterOptionInfo.optionItemName = tagConfig.vt_value;
         }
      }
   }

   /**
    * Rebuilds vt_tag with one config per non-null item via FilterOptionInfo.reCreatFilter, only
    * when the loader's tag already has a non-empty vt_tag and the adapter holds items. Otherwise
    * the tag comes back unchanged, and null is returned before onCreate2 has made the loader.
    */
   public ChannelGameTagInfo collectTagInfo() {
      if (dataManager != null) {
         ChannelGameTagInfo channelGameTag = dataManager.getChannelGameTag();
         if (channelGameTag != null && channelGameTag.config != null && channelGameTag.config.vt_tag != null && channelGameTag.config.vt_tag.size() != 0 && optionAdapter != null) {
            List<FilterOptionInfo> items = optionAdapter.getItems();
            if (items != null && items.size() > 0) {
               ArrayList<TGameTagConfig> arrayList = new ArrayList(0);
               for (FilterOptionInfo filterOptionInfo : items) {
                  if (filterOptionInfo != null) {
                     arrayList.add(FilterOptionInfo.reCreatFilter(filterOptionInfo));
                  }
               }
               channelGameTag.config.vt_tag = arrayList;
            }
         }
         return channelGameTag;
      }
      return null;
   }

   @Deprecated
   public ArrayList<FilterOptionInfo> getFilterOptions() {
      ArrayList<FilterOptionInfo> arrayList = new ArrayList(0);
      if (optionAdapter != null) {
      }
      return arrayList;
   }

   /**
    * Both load methods report to the same loadCallback.
    */
   private void getHost() {

      if (friendsMode) {
         dataManager.loadPuaOptions(loadCallback);
      } else {
         dataManager.loadGameTagOptions(loadCallback);
      }

   }
}
