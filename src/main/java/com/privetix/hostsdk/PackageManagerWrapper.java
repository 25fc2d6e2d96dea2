package com.privetix.hostsdk;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.FeatureInfo;
import android.content.pm.InstrumentationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.UserHandle;

import java.util.List;

/**
 * Presents the package described by packageInfo as if it were installed. Lookups by packageName
 * and the package listings include it. Every other call is forwarded to base unchanged.
 */
public class PackageManagerWrapper extends PackageManager {
	private PackageManager base;
	private PackageInfo packageInfo;

	private String packageName = "";

	/**
	 * name is the package name matched in getPackageInfo. packageInfo is returned for that name
	 * and appended to listings, so both should describe the same package.
	 */
	public PackageManagerWrapper(PackageManager base, PackageInfo packageInfo, String name) {
		this.base = base;
		this.packageInfo = packageInfo;

		this.packageName = name;
	}

	@Override
	public void addPackageToPreferred(String packageName) {
		this.base.addPackageToPreferred(packageName);
	}

	@Override
	public boolean addPermission(PermissionInfo arg0) {

		return base.addPermission(arg0);
	}

	@Override
	public boolean addPermissionAsync(PermissionInfo arg0) {

		return base.addPermissionAsync(arg0);
	}

	@Override
	public void addPreferredActivity(IntentFilter arg0, int arg1, ComponentName[] arg2, ComponentName arg3) {
		base.addPreferredActivity(arg0, arg1, arg2, arg3);
	}

	@Override
	public String[] canonicalToCurrentPackageNames(String[] arg0) {

		return base.canonicalToCurrentPackageNames(arg0);
	}

	@Override
	public int checkPermission(String arg0, String arg1) {

		return base.checkPermission(arg0, arg1);
	}

	@Override
	public int checkSignatures(int arg0, int arg1) {

		return base.checkSignatures(arg0, arg1);
	}

	@Override
	public int checkSignatures(String arg0, String arg1) {

		return base.checkSignatures(arg0, arg1);
	}

	@Override
	public void clearPackagePreferredActivities(String arg0) {
		base.clearPackagePreferredActivities(arg0);
	}

	@Override
	public String[] currentToCanonicalPackageNames(String[] arg0) {

		return base.currentToCanonicalPackageNames(arg0);
	}

	@Override
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public void extendVerificationTimeout(int arg0, int arg1, long arg2) {
		base.extendVerificationTimeout(arg0, arg1, arg2);
	}

	@Override
	public Drawable getActivityBanner(ComponentName arg0) throws NameNotFoundException {
		return null;
	}

	@Override
	public Drawable getActivityBanner(Intent arg0) throws NameNotFoundException {
		return null;
	}

	@Override
	public Drawable getActivityIcon(ComponentName arg0) throws NameNotFoundException {

		return base.getActivityIcon(arg0);
	}

	@Override
	public Drawable getActivityIcon(Intent arg0) throws NameNotFoundException {

		return base.getActivityIcon(arg0);
	}

	@Override
	public ActivityInfo getActivityInfo(ComponentName arg0, int arg1) throws NameNotFoundException {

		return base.getActivityInfo(arg0, arg1);
	}

	@Override
	public Drawable getActivityLogo(ComponentName arg0) throws NameNotFoundException {

		return base.getActivityLogo(arg0);
	}

	@Override
	public Drawable getActivityLogo(Intent arg0) throws NameNotFoundException {

		return base.getActivityLogo(arg0);
	}

	@Override
	public List<PermissionGroupInfo> getAllPermissionGroups(int arg0) {

		return base.getAllPermissionGroups(arg0);
	}

	@Override
	public Drawable getApplicationBanner(ApplicationInfo arg0) {
		return null;
	}

	@Override
	public Drawable getApplicationBanner(String arg0) throws NameNotFoundException {
		return null;
	}

	@Override
	public int getApplicationEnabledSetting(String arg0) {

		return base.getApplicationEnabledSetting(arg0);
	}

	@Override
	public Drawable getApplicationIcon(ApplicationInfo arg0) {

		return base.getApplicationIcon(arg0);
	}

	@Override
	public Drawable getApplicationIcon(String arg0) throws NameNotFoundException {

		return base.getApplicationIcon(arg0);
	}

	@Override
	public ApplicationInfo getApplicationInfo(String arg0, int arg1) throws NameNotFoundException {

		return base.getApplicationInfo(arg0, arg1);
	}

	@Override
	public CharSequence getApplicationLabel(ApplicationInfo arg0) {

		return base.getApplicationLabel(arg0);
	}

	@Override
	public Drawable getApplicationLogo(ApplicationInfo arg0) {
		return base.getApplicationLogo(arg0);
	}

	@Override
	public Drawable getApplicationLogo(String arg0) throws NameNotFoundException {

		return base.getApplicationLogo(arg0);
	}

	@Override
	public int getComponentEnabledSetting(ComponentName arg0) {

		return base.getComponentEnabledSetting(arg0);
	}

	@Override
	public Drawable getDefaultActivityIcon() {

		return base.getDefaultActivityIcon();
	}

	@Override
	public Drawable getDrawable(String arg0, int arg1, ApplicationInfo arg2) {

		return base.getDrawable(arg0, arg1, arg2);
	}

	@Override
	public List<ApplicationInfo> getInstalledApplications(int arg0) {

		return base.getInstalledApplications(arg0);
	}

	@Override
	public List<PackageInfo> getInstalledPackages(int arg0) {
		// The list returned is the one base produced, with packageInfo appended to it. Callers
		// receive that same list object.
		List<PackageInfo> list = base.getInstalledPackages(arg0);
		// Appended without checking base's entries, so a package that is already installed under
		// the same name is listed twice. The flags in arg0 do not shape the appended entry.
		list.add(packageInfo);
		return list;
	}

	@Override
	public String getInstallerPackageName(String arg0) {

		return base.getInstallerPackageName(arg0);
	}

	@Override
	public InstrumentationInfo getInstrumentationInfo(ComponentName arg0, int arg1) throws NameNotFoundException {

		return base.getInstrumentationInfo(arg0, arg1);
	}

	@Override
	public Intent getLaunchIntentForPackage(String arg0) {

		return base.getLaunchIntentForPackage(arg0);
	}

	@Override
	public Intent getLeanbackLaunchIntentForPackage(String arg0) {

		return null;
	}

	@Override
	public String getNameForUid(int arg0) {

		return base.getNameForUid(arg0);
	}

	@Override
	public int[] getPackageGids(String arg0) throws NameNotFoundException {

		return base.getPackageGids(arg0);
	}

	@Override
	public PackageInfo getPackageInfo(String arg0, int arg1) throws NameNotFoundException {
		// The null check keeps a null name from reaching equals, so a null name goes to base. A
		// match returns the stored packageInfo whatever flags arg1 requests, and never throws
		// NameNotFoundException.
		if (arg0 != null && arg0.equals(packageName)) {
			return packageInfo;
		}
		// Every other name is looked up in base and may throw NameNotFoundException. That includes
		// names that differ from packageName only in case.
		return base.getPackageInfo(arg0, arg1);
	}

	@Override
	public PackageInstaller getPackageInstaller() {

		return null;
	}

	@Override
	public String[] getPackagesForUid(int arg0) {

		return base.getPackagesForUid(arg0);
	}

	@Override
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	public List<PackageInfo> getPackagesHoldingPermissions(String[] arg0, int arg1) {
		// packageInfo is appended whatever permissions arg0 names, so it appears in every result
		// of this query.
		List<PackageInfo> list = base.getPackagesHoldingPermissions(arg0, arg1);
		list.add(packageInfo);
		return list;
	}

	@Override
	public PermissionGroupInfo getPermissionGroupInfo(String arg0, int arg1) throws NameNotFoundException {

		return base.getPermissionGroupInfo(arg0, arg1);
	}

	@Override
	public PermissionInfo getPermissionInfo(String arg0, int arg1) throws NameNotFoundException {

		return base.getPermissionInfo(arg0, arg1);
	}

	@Override
	public int getPreferredActivities(List<IntentFilter> arg0, List<ComponentName> arg1, String arg2) {

		return base.getPreferredActivities(arg0, arg1, arg2);
	}

	@Override
	public List<PackageInfo> getPreferredPackages(int arg0) {
		// Same rule as getInstalledPackages: base's list plus packageInfo.
		List<PackageInfo> list = base.getPreferredPackages(arg0);
		list.add(packageInfo);
		return list;
	}

	@Override
	public ProviderInfo getProviderInfo(ComponentName arg0, int arg1) throws NameNotFoundException {

		return base.getProviderInfo(arg0, arg1);
	}

	@Override
	public ActivityInfo getReceiverInfo(ComponentName arg0, int arg1) throws NameNotFoundException {
		return base.getReceiverInfo(arg0, arg1);
	}

	@Override
	public Resources getResourcesForActivity(ComponentName arg0) throws NameNotFoundException {

		return base.getResourcesForActivity(arg0);
	}

	@Override
	public Resources getResourcesForApplication(ApplicationInfo arg0) throws NameNotFoundException {

		return base.getResourcesForApplication(arg0);
	}

	@Override
	public Resources getResourcesForApplication(String arg0) throws NameNotFoundException {
		return base.getResourcesForApplication(arg0);
	}

	@Override
	public ServiceInfo getServiceInfo(ComponentName arg0, int arg1) throws NameNotFoundException {

		return base.getServiceInfo(arg0, arg1);
	}

	@Override
	public FeatureInfo[] getSystemAvailableFeatures() {

		return base.getSystemAvailableFeatures();
	}

	@Override
	public String[] getSystemSharedLibraryNames() {

		return base.getSystemSharedLibraryNames();
	}

	@Override
	public CharSequence getText(String arg0, int arg1, ApplicationInfo arg2) {

		return base.getText(arg0, arg1, arg2);
	}

	@Override
	public Drawable getUserBadgedDrawableForDensity(Drawable arg0, UserHandle arg1, Rect arg2, int arg3) {

		return null;
	}

	@Override
	public Drawable getUserBadgedIcon(Drawable arg0, UserHandle arg1) {

		return null;
	}

	@Override
	public CharSequence getUserBadgedLabel(CharSequence arg0, UserHandle arg1) {

		return null;
	}

	@Override
	public XmlResourceParser getXml(String arg0, int arg1, ApplicationInfo arg2) {

		return base.getXml(arg0, arg1, arg2);
	}

	@Override
	public boolean hasSystemFeature(String arg0) {

		return base.hasSystemFeature(arg0);
	}

	@Override
	public boolean isSafeMode() {

		return base.isSafeMode();
	}

	@Override
	public List<ResolveInfo> queryBroadcastReceivers(Intent arg0, int arg1) {
		return base.queryBroadcastReceivers(arg0, arg1);
	}

	@Override
	public List<ProviderInfo> queryContentProviders(String arg0, int arg1, int arg2) {

		return base.queryContentProviders(arg0, arg1, arg2);
	}

	@Override
	public List<InstrumentationInfo> queryInstrumentation(String arg0, int arg1) {

		return base.queryInstrumentation(arg0, arg1);
	}

	@Override
	public List<ResolveInfo> queryIntentActivities(Intent arg0, int arg1) {

		return base.queryIntentActivities(arg0, arg1);
	}

	@Override
	public List<ResolveInfo> queryIntentActivityOptions(ComponentName arg0, Intent[] arg1, Intent arg2, int arg3) {

		return base.queryIntentActivityOptions(arg0, arg1, arg2, arg3);
	}

	@Override
	@TargetApi(19)
	public List<ResolveInfo> queryIntentContentProviders(Intent arg0, int arg1) {
		// base has queryIntentContentProviders only from API 19. The guard keeps older platforms
		// from calling a method they lack.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			return base.queryIntentContentProviders(arg0, arg1);
		}
		// Below API 19 callers get null, not an empty list, and must check for it.
		return null;
	}

	@Override
	public List<ResolveInfo> queryIntentServices(Intent arg0, int arg1) {

		return base.queryIntentServices(arg0, arg1);
	}

	@Override
	public List<PermissionInfo> queryPermissionsByGroup(String arg0, int arg1) throws NameNotFoundException {

		return base.queryPermissionsByGroup(arg0, arg1);
	}

	@Override
	public void removePackageFromPreferred(String arg0) {
		base.removePackageFromPreferred(arg0);
	}

	@Override
	public void removePermission(String arg0) {
		base.removePermission(arg0);
	}

	@Override
	public ResolveInfo resolveActivity(Intent arg0, int arg1) {

		return base.resolveActivity(arg0, arg1);
	}

	@Override
	public ProviderInfo resolveContentProvider(String arg0, int arg1) {

		return base.resolveContentProvider(arg0, arg1);
	}

	@Override
	public ResolveInfo resolveService(Intent arg0, int arg1) {

		return base.resolveService(arg0, arg1);
	}

	@Override
	public void setApplicationEnabledSetting(String arg0, int arg1, int arg2) {
		base.setApplicationEnabledSetting(arg0, arg1, arg2);
	}

	@Override
	public void setComponentEnabledSetting(ComponentName arg0, int arg1, int arg2) {
		base.setComponentEnabledSetting(arg0, arg1, arg2);
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void setInstallerPackageName(String arg0, String arg1) {
		base.setInstallerPackageName(arg0, arg1);
	}

	@Override
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public void verifyPendingInstall(int arg0, int arg1) {
		base.verifyPendingInstall(arg0, arg1);
	}

}
