/*
 * Holds typed references to the views of layout fragment_one, so callers can reach them without
 * repeated lookups: a root NestedScrollView plus 23 ImageViews and 4 TextViews. Both inflate
 * overloads inflate the layout, optionally add it to a parent, and hand the root to bind. bind
 * resolves every child by id in a fixed order. It then either builds the instance through the
 * private constructor or throws, naming the first id it could not find. Every public field is
 * therefore non-null and fixed for the life of an instance.
 */
package cn.solvevo.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solvevo.office.R;

/**
 * Instances exist only through bind, because the constructor is private; every field is final, so
 * a binding keeps the same view objects even if the view tree later changes.
 */
public final class FragmentOneBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot; bind fills it by casting its argument, so a layout
   * whose root is not a NestedScrollView fails there with ClassCastException rather than on a
   * missing id.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every public view field below, this is non-null after construction, because bind throws
   * before calling the constructor if any lookup returns null.
   */
  @NonNull
  public final ImageView ivCreateDoc;

  @NonNull
  public final ImageView ivCreatePpt;

  @NonNull
  public final ImageView ivCreateXls;

  @NonNull
  public final ImageView ivDocExtract;

  @NonNull
  public final ImageView ivDocMerge;

  @NonNull
  public final ImageView ivDocMin;

  @NonNull
  public final ImageView ivDocZip;

  @NonNull
  public final ImageView ivExcelToPdf;

  @NonNull
  public final ImageView ivFileImport;

  @NonNull
  public final ImageView ivImgToExcel;

  @NonNull
  public final ImageView ivImgToPdf;

  @NonNull
  public final ImageView ivImgToWord;

  @NonNull
  public final ImageView ivOcrAccountOfThe;

  @NonNull
  public final ImageView ivOcrBankCard;

  @NonNull
  public final ImageView ivOcrIdCard;

  @NonNull
  public final ImageView ivOcrInvoice;

  @NonNull
  public final ImageView ivOcrPassport;

  @NonNull
  public final ImageView ivOtherImport;

  @NonNull
  public final ImageView ivPdfToExcel;

  @NonNull
  public final ImageView ivPdfToPpt;

  @NonNull
  public final ImageView ivPdfToWord;

  @NonNull
  public final ImageView ivPptToPdf;

  @NonNull
  public final ImageView ivWordToPdf;

  /**
   * The four TextView fields follow the same rule; bind looks them up only after all 23 ImageViews
   * have been found.
   */
  @NonNull
  public final TextView tvImportFileConversion;

  @NonNull
  public final TextView tvImportFileTitle;

  @NonNull
  public final TextView tvNewFileTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are positional and many share a type, so swapping two ImageView parameters here or
   * in the call in bind would compile yet wire the wrong views to the fields.
   */
  private FragmentOneBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivCreateDoc,
      @NonNull ImageView ivCreatePpt, @NonNull ImageView ivCreateXls,
      @NonNull ImageView ivDocExtract, @NonNull ImageView ivDocMerge, @NonNull ImageView ivDocMin,
      @NonNull ImageView ivDocZip, @NonNull ImageView ivExcelToPdf,
      @NonNull ImageView ivFileImport, @NonNull ImageView ivImgToExcel,
      @NonNull ImageView ivImgToPdf, @NonNull ImageView ivImgToWord,
      @NonNull ImageView ivOcrAccountOfThe, @NonNull ImageView ivOcrBankCard,
      @NonNull ImageView ivOcrIdCard, @NonNull ImageView ivOcrInvoice,
      @NonNull ImageView ivOcrPassport, @NonNull ImageView ivOtherImport,
      @NonNull ImageView ivPdfToExcel, @NonNull ImageView ivPdfToPpt,
      @NonNull ImageView ivPdfToWord, @NonNull ImageView ivPptToPdf,
      @NonNull ImageView ivWordToPdf, @NonNull TextView tvImportFileConversion,
      @NonNull TextView tvImportFileTitle, @NonNull TextView tvNewFileTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCreateDoc = ivCreateDoc;
    this.ivCreatePpt = ivCreatePpt;
    this.ivCreateXls = ivCreateXls;
    this.ivDocExtract = ivDocExtract;
    this.ivDocMerge = ivDocMerge;
    this.ivDocMin = ivDocMin;
    this.ivDocZip = ivDocZip;
    this.ivExcelToPdf = ivExcelToPdf;
    this.ivFileImport = ivFileImport;
    this.ivImgToExcel = ivImgToExcel;
    this.ivImgToPdf = ivImgToPdf;
    this.ivImgToWord = ivImgToWord;
    this.ivOcrAccountOfThe = ivOcrAccountOfThe;
    this.ivOcrBankCard = ivOcrBankCard;
    this.ivOcrIdCard = ivOcrIdCard;
    this.ivOcrInvoice = ivOcrInvoice;
    this.ivOcrPassport = ivOcrPassport;
    this.ivOtherImport = ivOtherImport;
    this.ivPdfToExcel = ivPdfToExcel;
    this.ivPdfToPpt = ivPdfToPpt;
    this.ivPdfToWord = ivPdfToWord;
    this.ivPptToPdf = ivPptToPdf;
    this.ivWordToPdf = ivWordToPdf;
    this.tvImportFileConversion = tvImportFileConversion;
    this.tvImportFileTitle = tvImportFileTitle;
    this.tvNewFileTitle = tvNewFileTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same object bind received, typed as NestedScrollView rather than the plain View
   * the interface declares.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching; with no parent, the
   * inflated root gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater build layout parameters for the root from
    // the parent, while making it return the inflated root itself; with true, LayoutInflater would
    // return the parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.fragment_one, parent, false);
    // attachToParent needs a non-null parent, otherwise this call throws NullPointerException; the
    // view is added before bind runs, so a missing-id failure leaves it already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first miss, so one call reports only one missing id
   * even if several are absent.
   */
  @NonNull
  public static FragmentOneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The block always ends in a return, so control leaves it without returning only through a
    // break, with id still set to the lookup that failed.
    missingId: {
      id = R.id.iv_create_doc;
      // The result type comes from the assignment, so a view with this id but of another class
      // fails with ClassCastException here instead of reaching the missing-id path.
      ImageView ivCreateDoc = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateDoc == null) {
        break missingId;
      }

      id = R.id.iv_create_ppt;
      ImageView ivCreatePpt = ViewBindings.findChildViewById(rootView, id);
      if (ivCreatePpt == null) {
        break missingId;
      }

      id = R.id.iv_create_xls;
      ImageView ivCreateXls = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateXls == null) {
        break missingId;
      }

      id = R.id.iv_doc_extract;
      ImageView ivDocExtract = ViewBindings.findChildViewById(rootView, id);
      if (ivDocExtract == null) {
        break missingId;
      }

      id = R.id.iv_doc_merge;
      ImageView ivDocMerge = ViewBindings.findChildViewById(rootView, id);
      if (ivDocMerge == null) {
        break missingId;
      }

      id = R.id.iv_doc_min;
      ImageView ivDocMin = ViewBindings.findChildViewById(rootView, id);
      if (ivDocMin == null) {
        break missingId;
      }

      id = R.id.iv_doc_zip;
      ImageView ivDocZip = ViewBindings.findChildViewById(rootView, id);
      if (ivDocZip == null) {
        break missingId;
      }

      id = R.id.iv_excel_to_pdf;
      ImageView ivExcelToPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivExcelToPdf == null) {
        break missingId;
      }

      id = R.id.iv_file_import;
      ImageView ivFileImport = ViewBindings.findChildViewById(rootView, id);
      if (ivFileImport == null) {
        break missingId;
      }

      id = R.id.iv_img_to_excel;
      ImageView ivImgToExcel = ViewBindings.findChildViewById(rootView, id);
      if (ivImgToExcel == null) {
        break missingId;
      }

      id = R.id.iv_img_to_pdf;
      ImageView ivImgToPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivImgToPdf == null) {
        break missingId;
      }

      id = R.id.iv_img_to_word;
      ImageView ivImgToWord = ViewBindings.findChildViewById(rootView, id);
      if (ivImgToWord == null) {
        break missingId;
      }

      id = R.id.iv_ocr_account_of_the;
      ImageView ivOcrAccountOfThe = ViewBindings.findChildViewById(rootView, id);
      if (ivOcrAccountOfThe == null) {
        break missingId;
      }

      id = R.id.iv_ocr_bank_card;
      ImageView ivOcrBankCard = ViewBindings.findChildViewById(rootView, id);
      if (ivOcrBankCard == null) {
        break missingId;
      }

      id = R.id.iv_ocr_id_card;
      ImageView ivOcrIdCard = ViewBindings.findChildViewById(rootView, id);
      if (ivOcrIdCard == null) {
        break missingId;
      }

      id = R.id.iv_ocr_invoice;
      ImageView ivOcrInvoice = ViewBindings.findChildViewById(rootView, id);
      if (ivOcrInvoice == null) {
        break missingId;
      }

      id = R.id.iv_ocr_passport;
      ImageView ivOcrPassport = ViewBindings.findChildViewById(rootView, id);
      if (ivOcrPassport == null) {
        break missingId;
      }

      id = R.id.iv_other_import;
      ImageView ivOtherImport = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherImport == null) {
        break missingId;
      }

      id = R.id.iv_pdf_to_excel;
      ImageView ivPdfToExcel = ViewBindings.findChildViewById(rootView, id);
      if (ivPdfToExcel == null) {
        break missingId;
      }

      id = R.id.iv_pdf_to_ppt;
      ImageView ivPdfToPpt = ViewBindings.findChildViewById(rootView, id);
      if (ivPdfToPpt == null) {
        break missingId;
      }

      id = R.id.iv_pdf_to_word;
      ImageView ivPdfToWord = ViewBindings.findChildViewById(rootView, id);
      if (ivPdfToWord == null) {
        break missingId;
      }

      id = R.id.iv_ppt_to_pdf;
      ImageView ivPptToPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivPptToPdf == null) {
        break missingId;
      }

      id = R.id.iv_word_to_pdf;
      ImageView ivWordToPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivWordToPdf == null) {
        break missingId;
      }

      id = R.id.tv_import_file_conversion;
      TextView tvImportFileConversion = ViewBindings.findChildViewById(rootView, id);
      if (tvImportFileConversion == null) {
        break missingId;
      }

      id = R.id.tv_import_file_title;
      TextView tvImportFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImportFileTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_file_title;
      TextView tvNewFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFileTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; the cast is the only check that the root is a
      // NestedScrollView.
      return new FragmentOneBinding((NestedScrollView) rootView, ivCreateDoc, ivCreatePpt,
          ivCreateXls, ivDocExtract, ivDocMerge, ivDocMin, ivDocZip, ivExcelToPdf, ivFileImport,
          ivImgToExcel, ivImgToPdf, ivImgToWord, ivOcrAccountOfThe, ivOcrBankCard, ivOcrIdCard,
          ivOcrInvoice, ivOcrPassport, ivOtherImport, ivPdfToExcel, ivPdfToPpt, ivPdfToWord,
          ivPptToPdf, ivWordToPdf, tvImportFileConversion, tvImportFileTitle, tvNewFileTitle,
          tvTitle);
    }
    // Turns the failing id into its full resource name; if iv_doc_merge was the first view not
    // found, the message ends with the package name followed by :id/iv_doc_merge. getResourceName
    // throws Resources.NotFoundException if the id itself is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind for every call that
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
