// Stand-in for the Citrus payment SDK's TransactionResponse (com.citrus.sdk; no registry here serves it): a type name only, as WalletFragmentListener uses it.
package com.citrus.sdk;

public class TransactionResponse {
}
