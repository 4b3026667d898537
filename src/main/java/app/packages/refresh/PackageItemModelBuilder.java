/*
 * Builder interface that PackageItemEpoxyModel implements; each method returns the builder so
 * calls can chain.
 */
package app.packages.refresh;

public interface PackageItemModelBuilder {

	PackageItemModelBuilder id(Number... ids);

	PackageItemModelBuilder setTitleStr(String titleStr);

	PackageItemModelBuilder setIconUrl(String iconUrl);

	PackageItemModelBuilder setCountInt(int countInt);
}
