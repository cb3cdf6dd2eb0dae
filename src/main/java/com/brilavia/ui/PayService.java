/*
 * Static entry points for the payment flow. pay, getAcceptBankList and getBindedCardsList each
 * only construct an object from the request, and queryPayResult performs a blocking query for an
 * order's payment result. The two generate methods build the key=value strings that get signed.
 * None of the methods keep any state between calls.
 */
package com.brilavia.ui;

import android.content.Context;

import com.brilavia.BaseResponse;
import com.brilavia.interfaceVo.querypayresult.QueryPayResultRequest;
import com.brilavia.interfaceVo.querypayresult.QueryPayResultService;
import com.brilavia.third.OrderInfo;
import com.brilavia.third.PayRequest;
import com.brilavia.tools.CommonUtils;

public class PayService {
	
	public static void pay(final PayRequest payRequest){
		new MyMainActivity(payRequest);
	}

	/**
	 * 获取支持的国内快捷支付银行列表
	 * @param payRequest
	 * @param listener
	 */
	public static void getAcceptBankList(final PayRequest payRequest,final OnRequestListener listener){

		new GetAcceptBankListActivity(payRequest,listener);
		
	}
	
	/**
	 * 获取当前手机用户绑定的银行卡列表
	 * @param payRequest
	 */
	public static void getBindedCardsList(final PayRequest payRequest){
		
		new GetBindCardsActivity(payRequest);
		
	}
	
	/**
	 * 查询支付结果
	 * @param context
	 * @param orderId
	 * @param termTxnTime
	 * @param serverUrl
	 */
    public static BaseResponse queryPayResult(Context context, String orderId, String termTxnTime, String serverUrl){
    	
    	// Fills the common request fields for code 'M059', adds orderId and termTxnTime, and
    	// returns the service's response for serverUrl on the calling thread.
    	QueryPayResultRequest queryPayResultRequest = new QueryPayResultRequest();
    	QueryPayResultService queryPayResultService = new QueryPayResultService();
    	CommonUtils.initCommonRequestData(context, "M059", queryPayResultRequest);
    	queryPayResultRequest.setOrderId(orderId);
    	queryPayResultRequest.setTermTxnTime(termTxnTime);
    	
    	return queryPayResultService.getResponse(queryPayResultRequest, serverUrl);
    	
    }
    
	/**
	 * 根据订单对象，生成待签名的数据串。
	 * @param orderinfo 订单对象
	 * @return 待签名数据串
	 */
    public static String generateOrderSignSrc(OrderInfo orderinfo) {
        // orderId and amt are always appended, with no check. The optional fields follow in a
        // fixed order and only when they are non-null and non-empty. For example, orderId 'A1',
        // amt '100' and productName 'Pen' give 'orderId=A1&amt=100&productName=Pen'. Changing the
        // order or the separators changes the string that is signed.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("orderId=");
        stringBuffer.append(orderinfo.getOrderId());
        stringBuffer.append("&");
        stringBuffer.append("amt=");
        stringBuffer.append(orderinfo.getAmt());
        if (orderinfo.getMerchantName() != null && orderinfo.getMerchantName().length() > 0) {
        	stringBuffer.append("&");
        	stringBuffer.append("merchantName=");
        	stringBuffer.append(orderinfo.getMerchantName());
        }
        if (orderinfo.getProductName() != null && orderinfo.getProductName().length() > 0) {
        	stringBuffer.append("&");
        	stringBuffer.append("productName=");
        	stringBuffer.append(orderinfo.getProductName());
        }
        if (orderinfo.getUnitPrice() != null && orderinfo.getUnitPrice().length() > 0) {
        	stringBuffer.append("&");
        	stringBuffer.append("unitPrice=");
        	stringBuffer.append(orderinfo.getUnitPrice());
        }
        if (orderinfo.getTotal() != null && orderinfo.getTotal().length() > 0) {
        	stringBuffer.append("&");
        	stringBuffer.append("total=");
        	stringBuffer.append(orderinfo.getTotal());
        }
        if (orderinfo.getMerchantOrderTime() != null && orderinfo.getMerchantOrderTime().length() > 0) {
        	stringBuffer.append("&");
        	stringBuffer.append("merchantOrderTime=");
        	stringBuffer.append(orderinfo.getMerchantOrderTime());
        }
        return stringBuffer.toString();
    }
    
	/**
	 * 根据银行卡绑定信息查询对象，生成待签名的数据串。
	 * @param mebCode 商户号，非null，建议使用非空方式使用本方法
	 * @param merchantId 协议编码，非null，建议使用非空方式使用本方法
	 * @param partnerUserId 商户用户号，非null，建议使用非空方式使用本方法
     * @return 待签名数据串
	 */
    public static String generateCardQuerySignSrc(String mebCode, String merchantId, String partnerUserId) {
        // Always writes three pairs in this order. A null argument is appended as the text 'null',
        // so 'm', 'x', null give 'mebCode=m&merchantId=x&partnerUserId=null'.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("mebCode=");
        stringBuffer.append(mebCode);
        stringBuffer.append("&");
        stringBuffer.append("merchantId=");
        stringBuffer.append(merchantId);
        stringBuffer.append("&");
        stringBuffer.append("partnerUserId=");
        stringBuffer.append(partnerUserId);
        return stringBuffer.toString();
    }
}
