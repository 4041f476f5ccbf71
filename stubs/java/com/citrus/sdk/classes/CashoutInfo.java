// Stand-in for the Citrus payment SDK's CashoutInfo (com.citrus.sdk.classes; no registry here serves it): a type name only, as WalletFragmentListener uses it.
package com.citrus.sdk.classes;

public class CashoutInfo {
}
