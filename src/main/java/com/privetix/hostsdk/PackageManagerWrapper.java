/*
 * Wraps a real PackageManager so that one extra package, given as a PackageInfo and a name, shows
 * up in a few queries as though installed. getPackageInfo answers that name from the stored
 * PackageInfo without asking base, getInstalledPackages and getPreferredPackages append it, and
 * getPackagesHoldingPermissions appends it when its requested permissions match. Banner,
 * user-badge, leanback and installer methods return null outright, and queryIntentContentProviders
 * returns null below KitKat. Every other member forwards its arguments to base and returns base's
 * answer untouched, so the extra package is invisible through them.
 */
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

public class PackageManagerWrapper extends PackageManager {
	/**
	 * Receives every call this class does not answer itself; assigned only in the constructor.
	 */
	private PackageManager base;
	/**
	 * Returned by getPackageInfo for packageName and appended to package lists; requestsAny treats
	 * null as matching nothing, while the list methods append it whatever its value.
	 */
	private PackageInfo packageInfo;

	/**
	 * Compared only in getPackageInfo(String, int); every other name-taking member passes the name
	 * to base. The constructor overwrites the empty default.
	 */
	private String packageName = "";

	/**
	 * No argument is checked; base must be non-null, since every forwarding member dereferences it
	 * on its first call.
	 */
	public PackageManagerWrapper(PackageManager base, PackageInfo packageInfo, String name) {
		this.base = base;
		this.packageInfo = packageInfo;

		this.packageName = name;
	}

	/**
	 * Write-style members like this one change only what base holds; the wrapper keeps no local
	 * state beyond its three fields.
	 */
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

	/**
	 * Decided by base alone even when arg1 equals packageName, so the injected package's
	 * requestedPermissions play no part here, unlike in getPackagesHoldingPermissions.
	 */
	@Override
	public int checkPermission(String arg0, String arg1) {

		return base.checkPermission(arg0, arg1);
	}

	@Override
	public int checkSignatures(int arg0, int arg1) {

		return base.checkSignatures(arg0, arg1);
	}

	/**
	 * Signature comparison by name forwards as well, so the injected package name gets no local
	 * answer.
	 */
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

	/**
	 * TargetApi only silences lint for this API 17 member; no runtime version check guards the
	 * call.
	 */
	@Override
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public void extendVerificationTimeout(int arg0, int arg1, long arg2) {
		base.extendVerificationTimeout(arg0, arg1, arg2);
	}

	/**
	 * Both activity banner overloads return null for every component or intent without consulting
	 * base, and never throw the declared NameNotFoundException.
	 */
	@Override
	public Drawable getActivityBanner(ComponentName arg0) throws NameNotFoundException {
		return null;
	}

	@Override
	public Drawable getActivityBanner(Intent arg0) throws NameNotFoundException {
		return null;
	}

	/**
	 * Icon, logo and info lookups by component or intent forward to base; components of the
	 * injected package get no local answer.
	 */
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

	/**
	 * Application banners are null for both overloads, whatever ApplicationInfo or name is passed.
	 */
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

	/**
	 * Name-based lookups such as this one do not test packageName, so the injected package's icon
	 * is answered by base, unlike getPackageInfo.
	 */
	@Override
	public Drawable getApplicationIcon(String arg0) throws NameNotFoundException {

		return base.getApplicationIcon(arg0);
	}

	/**
	 * packageInfo.applicationInfo is not returned for packageName here; the lookup goes to base.
	 */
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

	/**
	 * Not augmented: only getInstalledPackages appends the injected entry, so these two lists can
	 * differ by that package.
	 */
	@Override
	public List<ApplicationInfo> getInstalledApplications(int arg0) {

		return base.getInstalledApplications(arg0);
	}

	/**
	 * Appends packageInfo on each call without checking whether base already lists the same
	 * package: base returns 40 entries, the caller sees 41.
	 */
	@Override
	public List<PackageInfo> getInstalledPackages(int arg0) {
		List<PackageInfo> list = base.getInstalledPackages(arg0);
		// The list base returned is changed in place and handed back.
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

	/**
	 * Launch intents come from base; nothing here builds one for the injected package.
	 */
	@Override
	public Intent getLaunchIntentForPackage(String arg0) {

		return base.getLaunchIntentForPackage(arg0);
	}

	/**
	 * Leanback launch intents are null for every package name.
	 */
	@Override
	public Intent getLeanbackLaunchIntentForPackage(String arg0) {

		return null;
	}

	@Override
	public String getNameForUid(int arg0) {

		return base.getNameForUid(arg0);
	}

	/**
	 * Gids for packageName are asked of base too; only getPackageInfo has a local answer.
	 */
	@Override
	public int[] getPackageGids(String arg0) throws NameNotFoundException {

		return base.getPackageGids(arg0);
	}

	/**
	 * Flags in arg1 are ignored for the injected package: the same stored object comes back
	 * whether or not GET_PERMISSIONS is set, carrying whatever fields its creator filled.
	 */
	@Override
	public PackageInfo getPackageInfo(String arg0, int arg1) throws NameNotFoundException {
		// A null name skips the match and reaches base; equals is called on arg0, so a null
		// packageName never matches and causes no error.
		if (arg0 != null && arg0.equals(packageName)) {
			return packageInfo;
		}
		return base.getPackageInfo(arg0, arg1);
	}

	/**
	 * Returns null, so no PackageInstaller is reachable through this wrapper.
	 */
	@Override
	public PackageInstaller getPackageInstaller() {

		return null;
	}

	@Override
	public String[] getPackagesForUid(int arg0) {

		return base.getPackagesForUid(arg0);
	}

	/**
	 * base is queried first with the caller's array as given; the injected entry, when added,
	 * follows base's results.
	 */
	@Override
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	public List<PackageInfo> getPackagesHoldingPermissions(String[] arg0, int arg1) {
		// packageInfo is appended only when it requests one of the permissions arg0 names.
		List<PackageInfo> list = base.getPackagesHoldingPermissions(arg0, arg1);
		if (requestsAny(arg0)) {
			list.add(packageInfo);
		}
		return list;
	}

	/**
	 * Walks each requested permission against each asked-for name and stops at the first exact,
	 * case-sensitive match. With requestedPermissions A, B and permissions C, B: A fails against
	 * both, B fails against C, then matches B, giving true.
	 */
	private boolean requestsAny(String[] permissions) {
		// A null array on either side, or a null packageInfo, counts as no match, so nothing is
		// appended.
		if (permissions == null || packageInfo == null || packageInfo.requestedPermissions == null) {
			return false;
		}
		for (String requested : packageInfo.requestedPermissions) {
			for (String permission : permissions) {
				// The null check skips null entries in requestedPermissions; a null entry in
				// permissions never equals a non-null string.
				if (requested != null && requested.equals(permission)) {
					return true;
				}
			}
		}
		return false;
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

	/**
	 * Appended unconditionally, as in getInstalledPackages: base returning 0 preferred packages
	 * gives a list of 1.
	 */
	@Override
	public List<PackageInfo> getPreferredPackages(int arg0) {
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

	/**
	 * Resources are not built here for the injected package; both this overload and the name
	 * overloads go to base.
	 */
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

	/**
	 * Text, XML and drawable lookups by resource id and ApplicationInfo all forward, so the given
	 * ApplicationInfo is resolved by base.
	 */
	@Override
	public CharSequence getText(String arg0, int arg1, ApplicationInfo arg2) {

		return base.getText(arg0, arg1, arg2);
	}

	/**
	 * All three user-badging members return null instead of a drawable or label, so a caller that
	 * renders the result must handle null rather than getting its input back.
	 */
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

	/**
	 * Intent resolution for receivers, activities and services is left to base, so components of
	 * the injected package are not returned by these queries.
	 */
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

	/**
	 * Unlike the other query members, this one checks the running SDK itself: API 19 and above
	 * forwards, below it returns null rather than an empty list.
	 */
	@Override
	@TargetApi(19)
	public List<ResolveInfo> queryIntentContentProviders(Intent arg0, int arg1) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			return base.queryIntentContentProviders(arg0, arg1);
		}
		return null;
	}

	@Override
	public List<ResolveInfo> queryIntentServices(Intent arg0, int arg1) {

		return base.queryIntentServices(arg0, arg1);
	}

	/**
	 * Permission and group queries forward; permissions the injected package declares are not
	 * added.
	 */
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

	/**
	 * Resolution to a single activity, provider or service is base's answer, never a component of
	 * the injected package.
	 */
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

	/**
	 * Enabled-state writes for applications and components pass through with their flags
	 * unchanged.
	 */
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

	// Members that later API levels added to PackageManager: forwarded to base as they are.

	@Override
	public android.content.pm.PackageInfo getPackageInfo(android.content.pm.VersionedPackage arg0, int arg1) throws android.content.pm.PackageManager.NameNotFoundException {
		// No name check here: a VersionedPackage naming the injected package is answered by base,
		// unlike the String overload.
		return base.getPackageInfo(arg0, arg1);
	}

	@Override
	public android.content.pm.PackageInfo getPackageInfoAsUser(java.lang.String arg0, int arg1, int arg2) throws android.content.pm.PackageManager.NameNotFoundException {
		// The per-user variant likewise skips the packageName check.
		return base.getPackageInfoAsUser(arg0, arg1, arg2);
	}

	@Override
	public android.content.Intent getCarLaunchIntentForPackage(java.lang.String arg0) {
		return base.getCarLaunchIntentForPackage(arg0);
	}

	@Override
	public int[] getPackageGids(java.lang.String arg0, int arg1) throws android.content.pm.PackageManager.NameNotFoundException {
		return base.getPackageGids(arg0, arg1);
	}

	/**
	 * Uid lookups forward, so the injected package has no uid of its own here.
	 */
	@Override
	public int getPackageUid(java.lang.String arg0, int arg1) throws android.content.pm.PackageManager.NameNotFoundException {
		return base.getPackageUid(arg0, arg1);
	}

	@Override
	public int getPackageUidAsUser(java.lang.String arg0, int arg1, int arg2) throws android.content.pm.PackageManager.NameNotFoundException {
		return base.getPackageUidAsUser(arg0, arg1, arg2);
	}

	@Override
	public int getPackageUidAsUser(java.lang.String arg0, int arg1) throws android.content.pm.PackageManager.NameNotFoundException {
		return base.getPackageUidAsUser(arg0, arg1);
	}

	@Override
	public boolean arePermissionsIndividuallyControlled() {
		return base.arePermissionsIndividuallyControlled();
	}

	@Override
	public boolean isWirelessConsentModeEnabled() {
		return base.isWirelessConsentModeEnabled();
	}

	@Override
	public android.content.pm.ApplicationInfo getApplicationInfoAsUser(java.lang.String arg0, int arg1, int arg2) throws android.content.pm.PackageManager.NameNotFoundException {
		return base.getApplicationInfoAsUser(arg0, arg1, arg2);
	}

	/**
	 * Not augmented, so the per-user list can differ from getInstalledPackages by the injected
	 * entry.
	 */
	@Override
	public java.util.List<android.content.pm.PackageInfo> getInstalledPackagesAsUser(int arg0, int arg1) {
		return base.getInstalledPackagesAsUser(arg0, arg1);
	}

	@Override
	public boolean isPermissionRevokedByPolicy(java.lang.String arg0, java.lang.String arg1) {
		return base.isPermissionRevokedByPolicy(arg0, arg1);
	}

	/**
	 * Runtime permission grants, revokes and flag updates change base's state only; the stored
	 * packageInfo is not updated.
	 */
	@Override
	public void grantRuntimePermission(java.lang.String arg0, java.lang.String arg1, android.os.UserHandle arg2) {
		base.grantRuntimePermission(arg0, arg1, arg2);
	}

	@Override
	public void revokeRuntimePermission(java.lang.String arg0, java.lang.String arg1, android.os.UserHandle arg2) {
		base.revokeRuntimePermission(arg0, arg1, arg2);
	}

	@Override
	public int getPermissionFlags(java.lang.String arg0, java.lang.String arg1, android.os.UserHandle arg2) {
		return base.getPermissionFlags(arg0, arg1, arg2);
	}

	@Override
	public void updatePermissionFlags(java.lang.String arg0, java.lang.String arg1, int arg2, int arg3, android.os.UserHandle arg4) {
		base.updatePermissionFlags(arg0, arg1, arg2, arg3, arg4);
	}

	@Override
	public boolean shouldShowRequestPermissionRationale(java.lang.String arg0) {
		return base.shouldShowRequestPermissionRationale(arg0);
	}

	@Override
	public java.lang.String[] getNamesForUids(int[] arg0) {
		return base.getNamesForUids(arg0);
	}

	@Override
	public int getUidForSharedUser(java.lang.String arg0) throws android.content.pm.PackageManager.NameNotFoundException {
		return base.getUidForSharedUser(arg0);
	}

	@Override
	public java.util.List<android.content.pm.ApplicationInfo> getInstalledApplicationsAsUser(int arg0, int arg1) {
		return base.getInstalledApplicationsAsUser(arg0, arg1);
	}

	/**
	 * Instant-app queries and cookie members all forward unchanged.
	 */
	@Override
	public java.util.List<android.content.pm.InstantAppInfo> getInstantApps() {
		return base.getInstantApps();
	}

	@Override
	public android.graphics.drawable.Drawable getInstantAppIcon(java.lang.String arg0) {
		return base.getInstantAppIcon(arg0);
	}

	@Override
	public boolean isInstantApp() {
		return base.isInstantApp();
	}

	@Override
	public boolean isInstantApp(java.lang.String arg0) {
		return base.isInstantApp(arg0);
	}

	@Override
	public int getInstantAppCookieMaxBytes() {
		return base.getInstantAppCookieMaxBytes();
	}

	@Override
	public int getInstantAppCookieMaxSize() {
		return base.getInstantAppCookieMaxSize();
	}

	@Override
	public byte[] getInstantAppCookie() {
		return base.getInstantAppCookie();
	}

	@Override
	public void clearInstantAppCookie() {
		base.clearInstantAppCookie();
	}

	@Override
	public void updateInstantAppCookie(byte[] arg0) {
		base.updateInstantAppCookie(arg0);
	}

	@Override
	public boolean setInstantAppCookie(byte[] arg0) {
		return base.setInstantAppCookie(arg0);
	}

	/**
	 * Shared libraries are reported by base for both the plain and per-user variants.
	 */
	@Override
	public java.util.List<android.content.pm.SharedLibraryInfo> getSharedLibraries(int arg0) {
		return base.getSharedLibraries(arg0);
	}

	@Override
	public java.util.List<android.content.pm.SharedLibraryInfo> getSharedLibrariesAsUser(int arg0, int arg1) {
		return base.getSharedLibrariesAsUser(arg0, arg1);
	}

	@Override
	public java.lang.String getServicesSystemSharedLibraryPackageName() {
		return base.getServicesSystemSharedLibraryPackageName();
	}

	@Override
	public java.lang.String getSharedSystemSharedLibraryPackageName() {
		return base.getSharedSystemSharedLibraryPackageName();
	}

	@Override
	public android.content.pm.ChangedPackages getChangedPackages(int arg0) {
		return base.getChangedPackages(arg0);
	}

	/**
	 * The versioned feature check forwards just like the single-argument hasSystemFeature.
	 */
	@Override
	public boolean hasSystemFeature(java.lang.String arg0, int arg1) {
		return base.hasSystemFeature(arg0, arg1);
	}

	/**
	 * Per-user resolution and queries forward as well, so they match the non-user variants in
	 * leaving the injected package out.
	 */
	@Override
	public android.content.pm.ResolveInfo resolveActivityAsUser(android.content.Intent arg0, int arg1, int arg2) {
		return base.resolveActivityAsUser(arg0, arg1, arg2);
	}

	@Override
	public java.util.List<android.content.pm.ResolveInfo> queryIntentActivitiesAsUser(android.content.Intent arg0, int arg1, int arg2) {
		return base.queryIntentActivitiesAsUser(arg0, arg1, arg2);
	}

	@Override
	public java.util.List<android.content.pm.ResolveInfo> queryBroadcastReceiversAsUser(android.content.Intent arg0, int arg1, int arg2) {
		return base.queryBroadcastReceiversAsUser(arg0, arg1, arg2);
	}

	@Override
	public android.content.pm.ResolveInfo resolveServiceAsUser(android.content.Intent arg0, int arg1, int arg2) {
		return base.resolveServiceAsUser(arg0, arg1, arg2);
	}

	@Override
	public java.util.List<android.content.pm.ResolveInfo> queryIntentServicesAsUser(android.content.Intent arg0, int arg1, int arg2) {
		return base.queryIntentServicesAsUser(arg0, arg1, arg2);
	}

	@Override
	public java.util.List<android.content.pm.ResolveInfo> queryIntentContentProvidersAsUser(android.content.Intent arg0, int arg1, int arg2) {
		return base.queryIntentContentProvidersAsUser(arg0, arg1, arg2);
	}

	@Override
	public android.content.pm.ProviderInfo resolveContentProviderAsUser(java.lang.String arg0, int arg1, int arg2) {
		return base.resolveContentProviderAsUser(arg0, arg1, arg2);
	}

	@Override
	public android.graphics.drawable.Drawable getUserBadgeForDensity(android.os.UserHandle arg0, int arg1) {
		return base.getUserBadgeForDensity(arg0, arg1);
	}

	@Override
	public android.graphics.drawable.Drawable getUserBadgeForDensityNoBackground(android.os.UserHandle arg0, int arg1) {
		return base.getUserBadgeForDensityNoBackground(arg0, arg1);
	}

	@Override
	public android.content.res.Resources getResourcesForApplicationAsUser(java.lang.String arg0, int arg1) throws android.content.pm.PackageManager.NameNotFoundException {
		return base.getResourcesForApplicationAsUser(arg0, arg1);
	}

	/**
	 * Install-existing requests pass straight to base, with no handling for packageName.
	 */
	@Override
	public int installExistingPackage(java.lang.String arg0) throws android.content.pm.PackageManager.NameNotFoundException {
		return base.installExistingPackage(arg0);
	}

	@Override
	public int installExistingPackage(java.lang.String arg0, int arg1) throws android.content.pm.PackageManager.NameNotFoundException {
		return base.installExistingPackage(arg0, arg1);
	}

	@Override
	public int installExistingPackageAsUser(java.lang.String arg0, int arg1) throws android.content.pm.PackageManager.NameNotFoundException {
		return base.installExistingPackageAsUser(arg0, arg1);
	}

	/**
	 * Intent-filter verification reads and writes are base's alone.
	 */
	@Override
	public void verifyIntentFilter(int arg0, int arg1, java.util.List<java.lang.String> arg2) {
		base.verifyIntentFilter(arg0, arg1, arg2);
	}

	@Override
	public int getIntentVerificationStatusAsUser(java.lang.String arg0, int arg1) {
		return base.getIntentVerificationStatusAsUser(arg0, arg1);
	}

	@Override
	public boolean updateIntentVerificationStatusAsUser(java.lang.String arg0, int arg1, int arg2) {
		return base.updateIntentVerificationStatusAsUser(arg0, arg1, arg2);
	}

	@Override
	public java.util.List<android.content.pm.IntentFilterVerificationInfo> getIntentFilterVerifications(java.lang.String arg0) {
		return base.getIntentFilterVerifications(arg0);
	}

	@Override
	public java.util.List<android.content.IntentFilter> getAllIntentFilters(java.lang.String arg0) {
		return base.getAllIntentFilters(arg0);
	}

	@Override
	public java.lang.String getDefaultBrowserPackageNameAsUser(int arg0) {
		return base.getDefaultBrowserPackageNameAsUser(arg0);
	}

	@Override
	public boolean setDefaultBrowserPackageNameAsUser(java.lang.String arg0, int arg1) {
		return base.setDefaultBrowserPackageNameAsUser(arg0, arg1);
	}

	@Override
	public void setUpdateAvailable(java.lang.String arg0, boolean arg1) {
		base.setUpdateAvailable(arg0, arg1);
	}

	/**
	 * Deletion and data-clearing requests pass to base with the given observer; this class neither
	 * tracks nor reports on them.
	 */
	@Override
	public void deletePackage(java.lang.String arg0, android.content.pm.IPackageDeleteObserver arg1, int arg2) {
		base.deletePackage(arg0, arg1, arg2);
	}

	@Override
	public void deletePackageAsUser(java.lang.String arg0, android.content.pm.IPackageDeleteObserver arg1, int arg2, int arg3) {
		base.deletePackageAsUser(arg0, arg1, arg2, arg3);
	}

	@Override
	public void clearApplicationUserData(java.lang.String arg0, android.content.pm.IPackageDataObserver arg1) {
		base.clearApplicationUserData(arg0, arg1);
	}

	@Override
	public void deleteApplicationCacheFiles(java.lang.String arg0, android.content.pm.IPackageDataObserver arg1) {
		base.deleteApplicationCacheFiles(arg0, arg1);
	}

	@Override
	public void deleteApplicationCacheFilesAsUser(java.lang.String arg0, int arg1, android.content.pm.IPackageDataObserver arg2) {
		base.deleteApplicationCacheFilesAsUser(arg0, arg1, arg2);
	}

	@Override
	public void freeStorageAndNotify(java.lang.String arg0, long arg1, android.content.pm.IPackageDataObserver arg2) {
		base.freeStorageAndNotify(arg0, arg1, arg2);
	}

	/**
	 * Storage freeing forwards the IntentSender unchanged.
	 */
	@Override
	public void freeStorage(java.lang.String arg0, long arg1, android.content.IntentSender arg2) {
		base.freeStorage(arg0, arg1, arg2);
	}

	@Override
	public void getPackageSizeInfoAsUser(java.lang.String arg0, int arg1, android.content.pm.IPackageStatsObserver arg2) {
		base.getPackageSizeInfoAsUser(arg0, arg1, arg2);
	}

	@Override
	public void replacePreferredActivity(android.content.IntentFilter arg0, int arg1, android.content.ComponentName[] arg2, android.content.ComponentName arg3) {
		base.replacePreferredActivity(arg0, arg1, arg2, arg3);
	}

	@Override
	public android.content.ComponentName getHomeActivities(java.util.List<android.content.pm.ResolveInfo> arg0) {
		return base.getHomeActivities(arg0);
	}

	@Override
	public void flushPackageRestrictionsAsUser(int arg0) {
		base.flushPackageRestrictionsAsUser(arg0);
	}

	/**
	 * Hidden-setting reads and writes forward per user.
	 */
	@Override
	public boolean setApplicationHiddenSettingAsUser(java.lang.String arg0, boolean arg1, android.os.UserHandle arg2) {
		return base.setApplicationHiddenSettingAsUser(arg0, arg1, arg2);
	}

	@Override
	public boolean getApplicationHiddenSettingAsUser(java.lang.String arg0, android.os.UserHandle arg1) {
		return base.getApplicationHiddenSettingAsUser(arg0, arg1);
	}

	/**
	 * Listeners are registered on base, so their callbacks come from base and carry nothing added
	 * here.
	 */
	@Override
	public void addOnPermissionsChangeListener(android.content.pm.PackageManager.OnPermissionsChangedListener arg0) {
		base.addOnPermissionsChangeListener(arg0);
	}

	@Override
	public void removeOnPermissionsChangeListener(android.content.pm.PackageManager.OnPermissionsChangedListener arg0) {
		base.removeOnPermissionsChangeListener(arg0);
	}

	/**
	 * Key-set and signing queries forward; the injected package has no key set of its own here.
	 */
	@Override
	public android.content.pm.KeySet getKeySetByAlias(java.lang.String arg0, java.lang.String arg1) {
		return base.getKeySetByAlias(arg0, arg1);
	}

	@Override
	public android.content.pm.KeySet getSigningKeySet(java.lang.String arg0) {
		return base.getSigningKeySet(arg0);
	}

	@Override
	public boolean isSignedBy(java.lang.String arg0, android.content.pm.KeySet arg1) {
		return base.isSignedBy(arg0, arg1);
	}

	@Override
	public boolean isSignedByExactly(java.lang.String arg0, android.content.pm.KeySet arg1) {
		return base.isSignedByExactly(arg0, arg1);
	}

	@Override
	public boolean isPackageSuspendedForUser(java.lang.String arg0, int arg1) {
		return base.isPackageSuspendedForUser(arg0, arg1);
	}

	@Override
	public void setApplicationCategoryHint(java.lang.String arg0, int arg1) {
		base.setApplicationCategoryHint(arg0, arg1);
	}

	@Override
	public int getMoveStatus(int arg0) {
		return base.getMoveStatus(arg0);
	}

	/**
	 * The callback and Handler are handed to base unchanged.
	 */
	@Override
	public void registerMoveCallback(android.content.pm.PackageManager.MoveCallback arg0, android.os.Handler arg1) {
		base.registerMoveCallback(arg0, arg1);
	}

	@Override
	public void unregisterMoveCallback(android.content.pm.PackageManager.MoveCallback arg0) {
		base.unregisterMoveCallback(arg0);
	}

	/**
	 * Volume moves and queries forward, including primary storage members.
	 */
	@Override
	public int movePackage(java.lang.String arg0, android.os.storage.VolumeInfo arg1) {
		return base.movePackage(arg0, arg1);
	}

	@Override
	public android.os.storage.VolumeInfo getPackageCurrentVolume(android.content.pm.ApplicationInfo arg0) {
		return base.getPackageCurrentVolume(arg0);
	}

	@Override
	public java.util.List<android.os.storage.VolumeInfo> getPackageCandidateVolumes(android.content.pm.ApplicationInfo arg0) {
		return base.getPackageCandidateVolumes(arg0);
	}

	@Override
	public int movePrimaryStorage(android.os.storage.VolumeInfo arg0) {
		return base.movePrimaryStorage(arg0);
	}

	@Override
	public android.os.storage.VolumeInfo getPrimaryStorageCurrentVolume() {
		return base.getPrimaryStorageCurrentVolume();
	}

	@Override
	public java.util.List<android.os.storage.VolumeInfo> getPrimaryStorageCandidateVolumes() {
		return base.getPrimaryStorageCandidateVolumes();
	}

	@Override
	public android.content.pm.VerifierDeviceIdentity getVerifierDeviceIdentity() {
		return base.getVerifierDeviceIdentity();
	}

	@Override
	public boolean isUpgrade() {
		return base.isUpgrade();
	}

	@Override
	public void addCrossProfileIntentFilter(android.content.IntentFilter arg0, int arg1, int arg2, int arg3) {
		base.addCrossProfileIntentFilter(arg0, arg1, arg2, arg3);
	}

	@Override
	public void clearCrossProfileIntentFilters(int arg0) {
		base.clearCrossProfileIntentFilters(arg0);
	}

	/**
	 * Item icons load through base with the given PackageItemInfo and ApplicationInfo.
	 */
	@Override
	public android.graphics.drawable.Drawable loadItemIcon(android.content.pm.PackageItemInfo arg0, android.content.pm.ApplicationInfo arg1) {
		return base.loadItemIcon(arg0, arg1);
	}

	@Override
	public android.graphics.drawable.Drawable loadUnbadgedItemIcon(android.content.pm.PackageItemInfo arg0, android.content.pm.ApplicationInfo arg1) {
		return base.loadUnbadgedItemIcon(arg0, arg1);
	}

	@Override
	public boolean isPackageAvailable(java.lang.String arg0) {
		return base.isPackageAvailable(arg0);
	}

	/**
	 * Install reason and install-request permission are base's answers, whatever the package name.
	 */
	@Override
	public int getInstallReason(java.lang.String arg0, android.os.UserHandle arg1) {
		return base.getInstallReason(arg0, arg1);
	}

	@Override
	public boolean canRequestPackageInstalls() {
		return base.canRequestPackageInstalls();
	}

	@Override
	public android.content.ComponentName getInstantAppResolverSettingsComponent() {
		return base.getInstantAppResolverSettingsComponent();
	}

	@Override
	public android.content.ComponentName getInstantAppInstallerComponent() {
		return base.getInstantAppInstallerComponent();
	}

	@Override
	public java.lang.String getInstantAppAndroidId(java.lang.String arg0, android.os.UserHandle arg1) {
		return base.getInstantAppAndroidId(arg0, arg1);
	}

	/**
	 * The path and callback pass through; the callback fires as base decides.
	 */
	@Override
	public void registerDexModule(java.lang.String arg0, android.content.pm.PackageManager.DexModuleRegisterCallback arg1) {
		base.registerDexModule(arg0, arg1);
	}

}
