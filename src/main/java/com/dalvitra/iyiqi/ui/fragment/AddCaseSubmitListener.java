/*
 * Checks the add-case form when submit is clicked and, if it passes, shows the progress dialog and
 * uploads the selected images on a new thread. Category and address are read fresh from their text
 * views. Message and price are taken from the fragment as they stand.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.view.View;
import android.widget.Toast;

class AddCaseSubmitListener implements View.OnClickListener {
    final FragmentAddCase addCaseFragment;

    AddCaseSubmitListener(FragmentAddCase addCaseFragment) {
        this.addCaseFragment = addCaseFragment;
    }

    @Override
    public void onClick(View v) {
        this.addCaseFragment.category = this.addCaseFragment.tvType.getText().toString();
        this.addCaseFragment.address = this.addCaseFragment.tvOptions.getText().toString();
        // Category and description are required whatever the sale option is.
        if (this.addCaseFragment.category.isEmpty() || this.addCaseFragment.message.isEmpty()) {
            Toast.makeText(this.addCaseFragment.getActivity(), "类目或描述不能为空", Toast.LENGTH_SHORT).show();
        } else if (this.addCaseFragment.saleOption.equals("可出售")) {
            // For sale, both price and address must be non-empty. Price gets a null check because
            // it is not read from a view here.
            if (this.addCaseFragment.price == null || this.addCaseFragment.price.isEmpty() || this.addCaseFragment.address == null || this.addCaseFragment.address.isEmpty()) {
                Toast.makeText(this.addCaseFragment.getActivity(), "价格或地址不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            // The dialog is shown on the UI thread before the thread starts;
            // AddCaseProgressListener dismisses it.
            this.addCaseFragment.showProgressDialog();
            new Thread(new AddCaseSubmitRunnable(this)).start();
        } else if (this.addCaseFragment.saleOption.equals("不可出售")) {
            // When not for sale, price and address are blanked before the upload, whatever was
            // entered.
            this.addCaseFragment.price = "";
            this.addCaseFragment.address = "";
            this.addCaseFragment.showProgressDialog();
            new Thread(new AddCaseSubmitRunnable(this)).start();
        } else {
            // Any other saleOption value gets the same toast as a missing price or address.
            Toast.makeText(this.addCaseFragment.getActivity(), "价格或地址不能为空", Toast.LENGTH_SHORT).show();
        }
    }
}
