/*
 * Sends a pan in a signed XML message and reads the card-bin reply into a CardBinResponse.
 * getResponse stores the request, then calls the inherited sendRequest. The overrides build the
 * outgoing XML and hand the reply to CardBinPuller. A CommException from that path is returned as
 * a response holding its code and message.
 */
package com.brilavia.interfaceVo.querycardbin;

import com.brilavia.base.BaseXmlOaBrokerService;
import com.brilavia.base.CommException;
import com.brilavia.tools.orgss.PCIKeyTool;

public class CardBinService extends BaseXmlOaBrokerService<CardBinRequest, CardBinResponse>
{
	/**
	 * Set by each getResponse call so extractResult, which only receives the reply string, can
	 * pass the request on to CardBinPuller.
	 */
	private CardBinRequest request;	
	
    public CardBinResponse getResponse(CardBinRequest request, String url)
    {
        CardBinResponse response;
        try
        {
        	
        	this.request = request;
        	        	
            response = super.sendRequest(request, url);
            
        }
        catch (CommException ce)
        {
            response = new CardBinResponse();
            response.setResponseCode(ce.getCode());
            response.setResponseMsg(ce.getMessage());
        }
        
        return response;
    }
    
    @Override
    protected String convertToXml(CardBinRequest request)
    {
        StringBuilder msgContent = new StringBuilder();
        msgContent.append("<").append("msgContent").append(">");
        
        if(request.getPan() != null)
        {
        	msgContent.append("<pan>").append(request.getPan()).append("</pan>");
        }
        
        msgContent.append("</").append("msgContent").append(">");
        
        // Only the msgContent element as built above is signed, not the declaration or the public
        // part.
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
    protected CardBinResponse extractResult(String xmlmsg)
            throws CommException {
        return CardBinPuller.xml2Object(request,xmlmsg);
    }
}
