/*
 * Receives a selected position together with the product class entity chosen there.
 */
package com.prilavex.flyfish.ui.adapter;

import com.prilavex.flyfish.mvp.model.ProductEntity;

public interface ClassSelectDialogListener {
    public void selectItem(int position , ProductEntity.ProductClassEntity classEntity);
}
