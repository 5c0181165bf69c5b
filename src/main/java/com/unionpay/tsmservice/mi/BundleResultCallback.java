/*
 * Turns the service's reply to one pending request into the bundle its caller receives, then
 * delivers it and clears that request's bookkeeping. onResult copies the error code, passes the
 * result string through TsmClient.unwrapResult, Base64-decodes it into a Parcel and reads one
 * Parcelable whose class is picked by the request type. Both onResult and onFailure look up the
 * caller's callback in the map TsmClient.getCallbackMap gives for this client and type, keyed by
 * the request id as a string. Each path notifies the callback, removes the entry, and resets the
 * client's pendingFlags slot for the type once that map is empty.
 */
package com.unionpay.tsmservice.mi;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import com.unionpay.tsmservice.mi.data.ServiceConstants;
import com.unionpay.tsmservice.mi.result.AcquireSeAppListResult;
import com.unionpay.tsmservice.mi.result.AddCardResult;
import com.unionpay.tsmservice.mi.result.EncryptDataResult;
import com.unionpay.tsmservice.mi.result.GetEncryptDataResult;
import com.unionpay.tsmservice.mi.result.GetSeIdResult;
import com.unionpay.tsmservice.mi.result.InitResult;
import com.unionpay.tsmservice.mi.result.MessageDetailsResult;
import com.unionpay.tsmservice.mi.result.OnlinePaymentVerifyResult;
import com.unionpay.tsmservice.mi.result.PayResultNotifyResult;
import com.unionpay.tsmservice.mi.result.PinRequestResult;
import com.unionpay.tsmservice.mi.result.TransactionDetailsResult;
import com.unionpay.tsmservice.mi.result.VendorPayStatusResult;

/**
 * Each instance is tied to one request: the client, type and requestId set in the constructor
 * locate the caller's callback in both completion paths.
 */
final class BundleResultCallback extends BaseResultCallback {
	/**
	 * Turned into a string with String.valueOf to form the callback map key, so request 7 is
	 * stored, notified and removed under "7".
	 */
	private int			requestId;
	/**
	 * Selects both the callback map and which result class onResult reads, and is used as an index
	 * into client.pendingFlags, so it must lie within that array's bounds.
	 */
	private int			type;
	/**
	 * Shared client whose callback maps and pendingFlags array this callback updates when the
	 * request ends.
	 */
	final TsmClient	client;

	BundleResultCallback(TsmClient client, int type, int requestId) {
		super();
		this.client = client;
		this.type = type;
		this.requestId = requestId;
	}

	@Override
	public final void onResult(Bundle bundle) {
		// Becomes the reply handed to the caller for decoded or failed results, and carries the
		// incoming error code even when no result object is added.
		Bundle ret = new Bundle();
		// Taken from Android's Parcel pool; onResult has no early return, so every path reaches
		// the recycle call below and releases it once per reply.
		Parcel data = Parcel.obtain();
		String errorCode = bundle.getString(ServiceConstants.errorCodeKey);
		String base64Result = bundle.getString(ServiceConstants.resultKey);
		ret.putString(ServiceConstants.errorCodeKey, errorCode);
		boolean decodeFailed = false;
		// The result carries a marshalled Parcel holding the typed result object
		if (!TextUtils.isEmpty(base64Result)) {
			// The result string is passed through TsmClient.unwrapResult first, and only that
			// output is Base64-decoded.
			byte[] decoded = Base64.decode(TsmClient.unwrapResult(base64Result), Base64.DEFAULT);
			// Zero-length output is not unmarshalled, which leaves the parcel empty so the size
			// check below catches it.
			if (decoded != null && decoded.length != 0) {
				data.unmarshall(decoded, 0, decoded.length);
				// unmarshall leaves the read position at the end of the data; rewinding to 0 is
				// required before readParcelable can read the object from the start.
				data.setDataPosition(0);
			}
			// An empty parcel here means a non-empty result string produced no bytes; the reply
			// becomes a bundle holding only error code 010035, the encoded result is dropped, and
			// the type switch is skipped.
			if (data.dataSize() == 0) {
				ret.putString(ServiceConstants.errorCodeKey, "010035");
				bundle = ret;
				decodeFailed = true;
			}
		}
		if (!decodeFailed) {
			// Unknown types hand the original bundle back to the caller
			switch (type) {
			// Each recognised type reads one Parcelable and swaps the reply for ret; for example
			// type 0 yields an InitResult stored under resultKey beside the copied error code.
			// When no result string was sent, these reads run against an empty parcel.
			case 0:
				InitResult initResult = data.readParcelable(InitResult.class.getClassLoader());
				ret.putParcelable(ServiceConstants.resultKey, initResult);
				bundle = ret;
				break;
			case 10:
				OnlinePaymentVerifyResult verifyResult = data
						.readParcelable(OnlinePaymentVerifyResult.class.getClassLoader());
				ret.putParcelable(ServiceConstants.resultKey, verifyResult);
				bundle = ret;
				break;
			case 6:
				AcquireSeAppListResult appList = data.readParcelable(AcquireSeAppListResult.class.getClassLoader());
				ret.putParcelable(ServiceConstants.resultKey, appList);
				bundle = ret;
				break;
			case 1:
				EncryptDataResult encryptDataResult = data
						.readParcelable(EncryptDataResult.class.getClassLoader());
				ret.putParcelable(ServiceConstants.resultKey, encryptDataResult);
				bundle = ret;
				break;
			case 2:
				GetEncryptDataResult getResult = data.readParcelable(GetEncryptDataResult.class.getClassLoader());
				ret.putParcelable(ServiceConstants.resultKey, getResult);
				bundle = ret;
				break;
			case 11:
				PinRequestResult pinResult = data.readParcelable(PinRequestResult.class.getClassLoader());
				ret.putParcelable(ServiceConstants.resultKey, pinResult);
				bundle = ret;
				break;
			case 17:
				TransactionDetailsResult transactionDetails = data
						.readParcelable(TransactionDetailsResult.class.getClassLoader());
				ret.putParcelable(ServiceConstants.resultKey, transactionDetails);
				bundle = ret;
				break;
			case 15:
				GetSeIdResult seIdResult = data.readParcelable(GetSeIdResult.class.getClassLoader());
				ret.putParcelable(ServiceConstants.resultKey, seIdResult);
				bundle = ret;
				break;
			case 16:
				AddCardResult addCardResult = data.readParcelable(AddCardResult.class.getClassLoader());
				ret.putParcelable(ServiceConstants.resultKey, addCardResult);
				bundle = ret;
				break;
			case 18:
				MessageDetailsResult messageDetails = data
						.readParcelable(MessageDetailsResult.class.getClassLoader());
				ret.putParcelable(ServiceConstants.resultKey, messageDetails);
				bundle = ret;
				break;
			case 12:
				PayResultNotifyResult payResult = data.readParcelable(PinRequestResult.class.getClassLoader());
				ret.putParcelable(ServiceConstants.resultKey, payResult);
				bundle = ret;
				break;
			// Types 8, 9 and 14 all decode to the same VendorPayStatusResult class.
			case 8:
			case 9:
			case 14:
				VendorPayStatusResult statusResult = data
						.readParcelable(VendorPayStatusResult.class.getClassLoader());
				ret.putParcelable(ServiceConstants.resultKey, statusResult);
				bundle = ret;
				break;
			default:
				break;
			}
		}
		// Recycled before the callback runs, so nothing after this point may touch the parcel; the
		// objects already read from it are held in ret.
		data.recycle();
		// The callback must be fetched before its entry is removed on the next statement;
		// reversing the two steps would find no callback to notify.
		TsmClient.notifyCallback(TsmClient.getCallbackMap(this.client, this.type)
				.get(String.valueOf(this.requestId)), bundle);
		TsmClient.getCallbackMap(this.client, this.type)
				.remove(String.valueOf(this.requestId));
		// No pending request of this type remains
		if (TsmClient.getCallbackMap(this.client, this.type).isEmpty()) {
			// The flag for this type drops to 0 only when the last outstanding request of the type
			// completes; with two requests of one type pending, the first reply leaves it set.
			this.client.pendingFlags[this.type] = 0;
		}
	}

	/**
	 * The bundle built here carries errorCodeKey and errorDescKey but no resultKey entry, so a
	 * receiver finds no result object in a failure reply.
	 */
	@Override
	public final void onFailure(String errorCode, String errorDesc) {
		Bundle ret = new Bundle();
		ret.putString(ServiceConstants.errorCodeKey, errorCode);
		ret.putString(ServiceConstants.errorDescKey, errorDesc);
		TsmClient.notifyCallback(TsmClient.getCallbackMap(this.client, this.type)
				.get(String.valueOf(this.requestId)), ret);
		TsmClient.getCallbackMap(this.client, this.type)
				.remove(String.valueOf(this.requestId));
		if (TsmClient.getCallbackMap(this.client, this.type).isEmpty()) {
			this.client.pendingFlags[this.type] = 0;
		}
	}
}
