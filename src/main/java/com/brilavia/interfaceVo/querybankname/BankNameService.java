/*
 * Sends bankIds in a signed XML message and reads bankNames back from the reply. getResponse hands
 * the request to the inherited sendRequest. The two overrides turn the request into XML and pass
 * the reply to BankNamePuller to build a BankNameResponse. A CommException on that path is not
 * thrown on; it becomes a response carrying the exception's code and message.
 */
package com.brilavia.interfaceVo.querybankname;

import com.brilavia.base.BaseXmlOaBrokerService;
import com.brilavia.base.CommException;
import com.brilavia.tools.orgss.PCIKeyTool;

public class BankNameService extends BaseXmlOaBrokerService<BankNameRequest, BankNameResponse>
{
    public BankNameResponse getResponse(BankNameRequest request, String url)
    {
        BankNameResponse response;
        try
        {
        	
            response = super.sendRequest(request, url);
            
        }
        catch (CommException ce)
        {
            // Callers therefore check the response code rather than catch CommException.
            response = new BankNameResponse();
            response.setResponseCode(ce.getCode());
            response.setResponseMsg(ce.getMessage());
        }
        
        return response;
    }
    
    @Override
    protected String convertToXml(BankNameRequest request)
    {
        StringBuilder msgContent = new StringBuilder();
        msgContent.append("<").append("msgContent").append(">");
        
        if(request.getBankIds() != null)
        {
        	msgContent.append("<bankIds>").append(request.getBankIds()).append("</bankIds>");
        }
        
        msgContent.append("</").append("msgContent").append(">");
        
        // The signature covers only the msgContent element exactly as built above, not the XML
        // declaration or the public part.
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
    protected BankNameResponse extractResult(String xmlmsg)
            throws CommException {
        return BankNamePuller.xml2Object(xmlmsg);
    }
}
