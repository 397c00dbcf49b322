/*
 * Collects live host registration details in a RecyclerView form and submits them as a
 * TLiveHostRegReq. Each FormItem holds one field's current value, which its row shows and its
 * listeners update. The fragment restores all values from SharedPreferences in onCreate and saves
 * them in onPause. The shared regReq is filled piecewise: Sex and CardPic as they are chosen, the
 * plain text fields by reflection when a RegSubmitter is clicked. Submission runs in order: check
 * and copy the fields, upload the card photo, then send the request with the uploaded URL and call
 * the subclass's onSubmitSuccess.
 */
package com.tencent.gamebible.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.task.TaskManager;
import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.component.ui.widget.recyclerView.BaseRecyclerAdapter;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.jce.GameBible.TLiveHostRegReq;
import com.tencent.gamebible.upload.photo.BatchPhotoUploadTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import unnamed.TaskManagerRegistry;

public class AnchorRegFragment extends BaseFragment {

	/**
	 * One adapter instance is the TextWatcher and focus listener of every attached TextViewHolder,
	 * so it uses the last focused view to decide which item an edit belongs to.
	 */
	class FormAdapter extends BaseRecyclerAdapter<BaseViewHolder, FormItem> implements
			TextWatcher, View.OnFocusChangeListener {

		/**
		 * The view that most recently gained focus; losing focus does not clear it, so it stays
		 * set until another field takes focus.
		 */
		View focusedView;

		public FormAdapter(Context context) {
			super(context);
		}

		@Override
		public int getItemViewType(int position) {
			// The item's own type code doubles as the view type, so onCreateViewHolder can pick a
			// holder from it.
			FormItem item = getItem(position);
			return item.type;
		}

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (hasFocus) {
				focusedView = v;
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// BANK gets a spinner and PICTURE_SELECT an image; TYPE_DEFAULT and SEX_SELECT both
			// fall to the text holder, which changes its behaviour by type in bind.
			switch (viewType) {
			case FormItem.BANK:
				return new SpinnerViewHolder(parent.getContext());
			case FormItem.PICTURE_SELECT:
				return new ImageViewHolder(parent.getContext());
			default:
				return new TextViewHolder(parent.getContext());
			}
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			// Holders that are not a BaseViewHolder are left unbound.
			if (holder instanceof BaseViewHolder) {
				FormItem item = getItem(position);
				((BaseViewHolder) holder).bind(item, position);
			}
		}

		@Override
		public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
			super.onViewAttachedToWindow(holder);
			// Listeners are added only while the view is attached and removed on detach, so a
			// detached view reports no edits.
			if (holder instanceof TextViewHolder) {
				((TextViewHolder) holder).textView.addTextChangedListener(this);
				((TextViewHolder) holder).textView.setOnFocusChangeListener(this);
			}
		}

		@Override
		public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
			super.onViewDetachedFromWindow(holder);
			if (holder instanceof TextViewHolder) {
				((TextViewHolder) holder).textView.removeTextChangedListener(this);
				((TextViewHolder) holder).textView.setOnFocusChangeListener(null);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		// Writes the edited text back into the form item of the focused field
		@Override
		public void afterTextChanged(Editable s) {
			// The Editable identity check matters because this watcher hears every attached field;
			// text set on a field without focus, e.g. by bind after notifyDataSetChanged, is not
			// written into the focused field's item.
			if (focusedView != null && focusedView.getTag() != null
					&& focusedView.getTag() instanceof FormItem
					&& ((TextView) focusedView).getEditableText() == s) {
				((FormItem) focusedView.getTag()).value = s.toString();
			}
		}
	}

	/**
	 * Every form row has a title; subclasses call super.bind to set it from the item's label.
	 */
	private class BaseViewHolder extends RecyclerView.ViewHolder {

		TextView titleView;

		public BaseViewHolder(View itemView) {
			super(itemView);
			titleView = (TextView) itemView.findViewById(R.id.ct);
		}

		public void bind(FormItem item, int position) {
			titleView.setText(item.label);
		}
	}

	class TextViewHolder extends BaseViewHolder implements View.OnClickListener {

		TextView textView;

		public TextViewHolder(Context context) {
			super(View.inflate(context, R.layout.jd, null));
			textView = (TextView) itemView.findViewById(R.id.a4e);
		}

		@Override
		public void bind(FormItem item, int position) {
			super.bind(item, position);
			// The tag links the view to its item for afterTextChanged and for the gender dialog.
			textView.setTag(item);
			textView.setText(item.value);
			textView.setHint(item.hint);
			// The gender field is read-only text: it takes no focus and no keyboard input, and a
			// click opens the choice dialog instead.
			if (item.type == FormItem.SEX_SELECT) {
				textView.setFocusable(false);
				textView.setFocusableInTouchMode(false);
				textView.setInputType(InputType.TYPE_NULL);
				textView.setOnClickListener(this);
			} else {
				textView.setFocusable(true);
				textView.setFocusableInTouchMode(true);
				textView.setOnClickListener(null);
				// The text class is ORed in only when the item has no class; e.g. the email variation
				// 0x20 becomes 0x21, a text email field, and items with inputType 0 get plain text.
				textView.setInputType((item.inputType & InputType.TYPE_MASK_CLASS) != 0 ? item.inputType
						: item.inputType | InputType.TYPE_CLASS_TEXT);
			}
		}

		@Override
		public void onClick(View v) {
			// The option index is what GenderDialogListener stores as Sex, so order matters: 0 for
			// the first entry and 1 for "女", matching the mapping in onCreate.
			final String[] items = new String[] { "男", "女" };
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle("选择性别");
			builder.setItems(items, new GenderDialogListener(this, AnchorRegFragment.this, items));
			builder.create().show();

		}

	}

	class ImageViewHolder extends BaseViewHolder {

		AsyncImageView imageView;

		public ImageViewHolder(Context context) {
			super(View.inflate(context, R.layout.jg, null));
			imageView = (AsyncImageView) itemView.findViewById(R.id.a4e);
			// The click listener is set once per holder, not on each bind; the picked photo comes
			// back through onActivityResult, not through this holder.
			imageView.setOnClickListener(new PickPicClickListener(this,
					AnchorRegFragment.this));
		}

		@Override
		public void bind(FormItem item, int position) {
			super.bind(item, position);
			// With no value yet, a placeholder drawable is shown; otherwise value is the picked or
			// restored photo path, loaded asynchronously.
			if (TextUtils.isEmpty(item.value)) {
				imageView.setImageResource(R.drawable.v8);
			} else {
				imageView.setAsyncImage(item.value);
			}
		}

	}

	class SpinnerViewHolder extends BaseViewHolder {

		Spinner spinner;

		public SpinnerViewHolder(Context context) {
			super(View.inflate(context, R.layout.je, null));
			spinner = (Spinner) itemView.findViewById(R.id.a4e);
			// Each spinner gets its own adapter over the static bankNames array.
			ArrayAdapter adapter = new SpinnerArrayAdapter(this,
					getContext(), android.R.layout.simple_spinner_item, bankNames,
					AnchorRegFragment.this);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner.setAdapter(adapter);
			spinner.setOnItemSelectedListener(new SpinnerItemSelectListener(this,
					AnchorRegFragment.this, adapter));
		}

		@Override
		public void bind(FormItem item, int position) {
			super.bind(item, position);
			// The item's current value is shown only as the prompt; the tag lets
			// SpinnerItemSelectListener write the chosen bank name back into this item.
			spinner.setPrompt(item.value);
			spinner.setTag(item);
		}
	}

	/**
	 * One form field; key names both its SharedPreferences entry and the TLiveHostRegReq field it
	 * is copied into, and type picks the row layout and whether uploadPhotos checks it.
	 */
	static class FormItem {
		/**
		 * Only TYPE_DEFAULT items are checked for emptiness and copied by reflection in
		 * uploadPhotos.
		 */
		static final int TYPE_DEFAULT = 1;
		static final int SEX_SELECT = 6;
		static final int PICTURE_SELECT = 11;
		static final int BANK = 17;
		String key;
		String label;
		String hint;
		String value;
		int inputType;
		int type = TYPE_DEFAULT;

		/**
		 * E.g. of(SEX_SELECT, "Sex", "性别", "女") gives key Sex, label 性别, value 女, hint null and
		 * type SEX_SELECT.
		 */
		static FormItem of(int type, String... keysAndValue) {
			FormItem f = of(keysAndValue);
			f.type = type;
			return f;
		}

		// Fills key, label, value and hint in that order; missing entries stay null
		static FormItem of(String... keysAndValue) {
			FormItem f = new FormItem();
			// For of("QQ", "QQ号") the read of index 2 throws, so value and hint stay null and the
			// partly filled item is still returned.
			try {
				f.key = keysAndValue[0];
				f.label = keysAndValue[1];
				f.value = keysAndValue[2];
				f.hint = keysAndValue[3];
			} catch (Exception e) {

			}
			return f;
		}

		FormItem setInputType(int inputType) {
			this.inputType = inputType;
			return this;
		}
	}

	/**
	 * Click handler for submitting; subclasses supply onSubmitSuccess, which SubmitCallback calls
	 * once the request succeeds.
	 */
	abstract static class RegSubmitter implements View.OnClickListener {
		protected AnchorRegFragment fragment;

		public RegSubmitter(AnchorRegFragment fragment) {
			this.fragment = fragment;
		}

		/**
		 * Last step: the uploaded URL replaces the local path in regReq.CardPic before
		 * registerHost sends the request, and SubmitCallback later dismisses the loading state; a
		 * null activity does nothing.
		 */
		void submitRegistration(Activity activity, final String cardPicUrl) {
			if (activity != null) {
				if (activity instanceof CommonControlActivity) {
					((CommonControlActivity) activity).showLoading();
				}
				fragment.regReq.CardPic = cardPicUrl;
				new LiveEntryActivity.LiveEntryRequester().registerHost(fragment.regReq, new SubmitCallback(this,
						(CommonControlActivity) activity, activity));
			}
		}

		abstract void onSubmitSuccess();

		// Copies the form values into the request by field name, then uploads the card photo
		void uploadPhotos(Activity activity, String cardPic) {
			if (activity != null) {
				// An empty TYPE_DEFAULT field stops the whole submission with a toast before
				// anything is uploaded; Sex, CardPic and Bank items are not checked or copied
				// here.
				for (FormItem formItem : fragment.formItems) {
					if (formItem.type == FormItem.TYPE_DEFAULT) {
						if (TextUtils.isEmpty(formItem.value)) {
							DisplayUtils.showToast("你还未完成信息填写哦");
							return;
						}
						try {
							// QQ is the only key written as a long, e.g. "12345" becomes 12345L,
							// and every other key is set as a String; a value that fails to parse,
							// or a key with no matching public field, leaves that field unchanged
							// and the loop goes on.
							if ("QQ".equals(formItem.key)) {
								fragment.regReq.getClass().getField(formItem.key)
										.setLong(fragment.regReq, Long.parseLong(formItem.value));

							} else {
								fragment.regReq.getClass().getField(formItem.key).set(
										fragment.regReq, formItem.value);
							}
						} catch (Exception e) {
						}
					}
				}

				if (activity instanceof CommonControlActivity) {
					((CommonControlActivity) activity).showLoading("上传照片...");
				}
				// The random UUID gives each upload its own task id; cardPic is also the key
				// UploadSuccessRunnable uses to find the uploaded URL.
				BatchPhotoUploadTask upload = new BatchPhotoUploadTask(UUID.randomUUID()
						.toString(), 0, cardPic);
				upload.addListener(new UploadCallback(this, activity, cardPic));
				TaskManager taskManager = TaskManagerRegistry.getInstance()
						.getCommonTask();
				// Without a common task manager the upload is not submitted.
				if (taskManager != null) {
					taskManager.submit(upload);
				}

			}
		}

		@Override
		public void onClick(View v) {
			InputMethodUtils.hideSoftInput(v.getContext(), v);
			if (fragment != null) {
				// At this point regReq.CardPic holds the local photo path set in onCreate or
				// onActivityResult, not a URL.
				uploadPhotos(fragment.getActivity(), fragment.regReq.CardPic);
			}
		}
	}

	RecyclerView recyclerView;
	/**
	 * Typed as the base adapter but assigned a FormAdapter in onCreateView.
	 */
	BaseRecyclerAdapter<BaseViewHolder, FormItem> adapter;

	/**
	 * Display order of the form. Keys must match TLiveHostRegReq field names for the reflection
	 * copy, e.g. "Name" fills regReq.Name; items given only a key and label start with no value
	 * and no hint.
	 */
	ArrayList<FormItem> formItems = new ArrayList<FormItem>(Arrays.asList(FormItem.of("Name", "姓名",
			"", "填写真实姓名"), FormItem.of(FormItem.SEX_SELECT, "Sex", "性别", "女"),
			FormItem.of("QQ", "QQ号").setInputType(InputType.TYPE_CLASS_NUMBER), FormItem.of("EMail",
					"邮箱").setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS), FormItem.of(
					"Phone", "联系电话", "", "请填写可以联系到您的联系方式").setInputType(InputType.TYPE_CLASS_PHONE),
			FormItem.of("Card", "身份证号", "", "请填写本人有效身份证号码"), FormItem.of(FormItem.PICTURE_SELECT,
					"CardPic", "持身份证照片"), FormItem.of("BankNo", "银行卡号", "", "银行账户不便更改，请慎重填写")
					.setInputType(InputType.TYPE_CLASS_NUMBER), FormItem.of(FormItem.BANK, "Bank",
					"开户行"), FormItem.of("Address", "联系地址"), FormItem.of("PindaoName", "频道名称"),
			FormItem.of("Game", "擅长游戏")));

	/**
	 * Request filled over time: Sex and CardPic are set as they change, the remaining fields only
	 * at submit time.
	 */
	TLiveHostRegReq regReq = new TLiveHostRegReq();

	/**
	 * Bank display strings; the selected string itself becomes the Bank item's value.
	 */
	static String[] bankNames = new String[] { "中国工商银行", "中国农业银行", "中国招商银行","中国建设银行", "中国银行",
			"交通银行", "广发银行股份有限公司", "中国光大银行", "中信银行", "中国民生银行", "中国光大银行", "兴业银行", "平安银行",
			"上海浦东发展银行", "中国民生银行", "中信银行", };

	// Restores the saved form values
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("anchor_info",
				Context.MODE_PRIVATE);

		// A saved value overrides the item's default, so Sex falls back to "女" when nothing is
		// saved; Sex is derived as "女" to 1 and anything else to 0, and CardPic takes the saved
		// photo path.
		for (FormItem formItem : formItems) {
			formItem.value = sharedPreferences.getString(formItem.key, formItem.value);
			if (formItem.type == FormItem.SEX_SELECT) {
				regReq.Sex = "女".equals(formItem.value) ? 1 : 0;
			}

			if (formItem.type == FormItem.PICTURE_SELECT) {
				regReq.CardPic = formItem.value;
			}
		}
	}

	// Saves the current form values
	@Override
	public void onPause() {
		super.onPause();
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("anchor_info",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sharedPreferences.edit();
		// Every item is written, including null values; a null string removes the key in
		// SharedPreferences, so an unfilled field stays absent on the next onCreate. commit writes
		// synchronously.
		for (FormItem formItem : formItems) {
			edit.putString(formItem.key, formItem.value);
		}
		edit.commit();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		recyclerView = (RecyclerView) View.inflate(getActivity(), R.layout.jc, null);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

		// Header and footer views are added around the form rows before the data is set.
		adapter = new FormAdapter(getActivity());

		adapter.addHeaderView(View.inflate(getActivity(), R.layout.ji, null));
		adapter.addFooterView(View.inflate(getActivity(), R.layout.jh, null));

		adapter.setData(formItems);

		recyclerView.setAdapter(adapter);
		// Sex is derived again with the same rule as onCreate, from the value the form now shows.
		for (FormItem formItem : formItems) {
			if (formItem.type == FormItem.SEX_SELECT) {
				regReq.Sex = "女".equals(formItem.value) ? 1 : 0;
			}
		}

		return recyclerView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 17 is the request code used when picking the card photo
		if (requestCode == 17 && resultCode == Activity.RESULT_OK) {
			if (data != null) {
				try {
					// Only the first picked path is used; a missing extra gives a null list, and
					// the resulting exception is caught and logged with the item left unchanged.
					ArrayList<String> list = data.getStringArrayListExtra("picture_array");
					for (FormItem item : formItems) {
						if (item.type == FormItem.PICTURE_SELECT) {
							item.value = list.get(0);
							regReq.CardPic = item.value;
							// Rebinding makes the image row load the new path.
							adapter.notifyDataSetChanged();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

}
