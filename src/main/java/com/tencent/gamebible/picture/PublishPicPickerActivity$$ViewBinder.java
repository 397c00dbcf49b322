/*
 * Binds the picker activity's views by resource id into its fields. For each field,
 * findRequiredView fetches the view from source and castView converts it to the field's declared
 * type. The quoted field name is the description Butter Knife's finder uses when it reports a
 * failed lookup.
 */
package com.tencent.gamebible.picture;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.component.ui.widget.photoview.PhotoView;
import com.tencent.gamebible.R;

public class PublishPicPickerActivity$$ViewBinder<T extends PublishPicPickerActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.a_e, "field 'vCancel'");
    target.vCancel = (Button) finder.castView(view, R.id.a_e, "field 'vCancel'");
    view = (View) finder.findRequiredView(source, R.id.a_f, "field 'vNext'");
    target.vNext = (Button) finder.castView(view, R.id.a_f, "field 'vNext'");
    view = (View) finder.findRequiredView(source, R.id.ct, "field 'vTitle'");
    target.vTitle = (TextView) finder.castView(view, R.id.ct, "field 'vTitle'");
    view = (View) finder.findRequiredView(source, R.id.a3n, "field 'vPicturesGrid'");
    target.vPicturesGrid = (GridView) finder.castView(view, R.id.a3n, "field 'vPicturesGrid'");
    view = (View) finder.findRequiredView(source, R.id.a_d, "field 'vPicturesGridHeader'");
    target.vPicturesGridHeader = view;
    view = (View) finder.findRequiredView(source, R.id.a3o, "field 'lyDirListLayout'");
    target.lyDirListLayout = (ViewGroup) finder.castView(view, R.id.a3o, "field 'lyDirListLayout'");
    view = (View) finder.findRequiredView(source, R.id.a3q, "field 'lvDirList'");
    target.lvDirList = (ListView) finder.castView(view, R.id.a3q, "field 'lvDirList'");
    view = (View) finder.findRequiredView(source, R.id.a_c, "field 'vPhotoView'");
    target.vPhotoView = (PhotoView) finder.castView(view, R.id.a_c, "field 'vPhotoView'");
    view = (View) finder.findRequiredView(source, R.id.a_b, "field 'vPhotoViewParent'");
    target.vPhotoViewParent = (ViewGroup) finder.castView(view, R.id.a_b, "field 'vPhotoViewParent'");
  }
}
