/*
 * Sends orderId and termTxnTime in a signed XML message and reads the pay result back as a
 * QueryPayResultResponse. getResponse records the request, then calls the inherited sendRequest.
 * The overrides build the outgoing XML and pass the reply to QueryPayResultPuller. A CommException
 * on that path becomes a response carrying its code and message.
 */
package com.brilavia.interfaceVo.querypayresult;

import com.brilavia.base.BaseXmlOaBrokerService;
import com.brilavia.base.CommException;
import com.brilavia.tools.orgss.PCIKeyTool;

public class QueryPayResultService extends BaseXmlOaBrokerService<QueryPayResultRequest, QueryPayResultResponse>
{
	/**
	 * Written by each getResponse call so extractResult, given only the reply string, can forward
	 * the request to the puller.
	 */
	protected QueryPayResultRequest request;
	
    public QueryPayResultResponse getResponse(QueryPayResultRequest request, String url)
    {
        QueryPayResultResponse response;
        try
        {
        	this.request = request;
            response = super.sendRequest(request, url);
            
        }
        catch (CommException ce)
        {
            response = new QueryPayResultResponse();
            response.setResponseCode(ce.getCode());
            response.setResponseMsg(ce.getMessage());
        }
        
        return response;
    }
    
    @Override
    protected String convertToXml(QueryPayResultRequest request)
    {
        StringBuilder msgContent = new StringBuilder();
        msgContent.append("<").append("msgContent").append(">");
        
        if(request.getOrderId() != null)
        {
        	msgContent.append("<orderId>").append(request.getOrderId()).append("</orderId>");
        }
        // Elements keep this order and absent values are dropped: orderId "A1" with a null
        // termTxnTime gives <msgContent><orderId>A1</orderId></msgContent>.
        if(request.getTermTxnTime() != null){
            msgContent.append("<termTxnTime>").append(request.getTermTxnTime()).append("</termTxnTime>");
        }
        
        
        msgContent.append("</").append("msgContent").append(">");
        
        // The signature is computed over that msgContent string alone.
        request.setSign(PCIKeyTool.signWithUserPrivateKey(msgContent.toString()));
        
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        sb.append("<message  xmlns=\"https://mobile.99bill.com/payment\">");
        sb.append(request.getPublicMsg());
        sb.append(msgContent);
        sb.append("</").append("message").append(">");
        return sb.toString();
    }
    
    @Override
    protected QueryPayResultResponse extractResult(String xmlmsg)
            throws CommException {
        return QueryPayResultPuller.xml2Object(request,xmlmsg);
    }
    
}
