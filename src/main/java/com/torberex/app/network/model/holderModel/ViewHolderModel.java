/*
 * Empty abstract base shared by the models that back view holders.
 */
package com.torberex.app.network.model.holderModel;

public abstract class ViewHolderModel {
}
