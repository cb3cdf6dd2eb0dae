/*
 * Builds a QueryPayResultResponse from a pay-result reply string, walking it once with an XmlPull
 * parser. Each text event goes to responseCode, responseMsg or payResult according to the element
 * most recently opened. Closing any element clears that choice. Other elements are ignored
 * wherever they are nested, and any exception is rethrown as a CommException.
 */
package com.brilavia.interfaceVo.querypayresult;

import com.brilavia.base.CommException;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class QueryPayResultPuller
{
		
    public static QueryPayResultResponse xml2Object(QueryPayResultRequest request,String xmlS) throws CommException
    {
 
        QueryPayResultResponse t = null;
        StringReader reader = null;
        try
        {
            String item = null;
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            reader = new StringReader(xmlS);
            parser.setInput(reader);
            int eventType = parser.getEventType();
            String nextText = null;
            // Each text event is stored under the most recently opened element name, until that
            // element closes. The last value for a tag wins.
            while (XmlPullParser.END_DOCUMENT != eventType)
            {
                switch (eventType)
                {
                    case XmlPullParser.START_DOCUMENT:
                        // Created on the first event, START_DOCUMENT, so it is in place before any
                        // text is stored.
                        t = new QueryPayResultResponse();
                        break;
                        
                    case XmlPullParser.END_TAG:
                        item = parser.getName();
                        // Resetting here keeps inter-element whitespace out of the field whose
                        // element has just ended.
                        nextText = null;
                        if ("message".equals(item))
                        {
                        }
                        break;
                    case XmlPullParser.START_TAG:
                        nextText = parser.getName();
                        break;
                    case XmlPullParser.TEXT:
                        String value = parser.getText();
                        if ("responseCode".equals(nextText))
                        {
                            t.setResponseCode(value);
                            // For code "96" a fixed Chinese text asking to retry after a system
                            // fault replaces the message. If responseMsg appears after
                            // responseCode, the reply's text overwrites it; if before, the fixed
                            // text stays.
                            if(value.equals("96")){
                            	t.setResponseMsg("对不起，系统故障请重试！");
                            }
                        }
                        else if ("responseMsg".equals(nextText))
                        {
                            
                            t.setResponseMsg(value);
                        }
                        else if ("payResult".equals(nextText))
                        {
                            t.setPayResult(value);
                        }
                        break;
                    default:
                        break;
                }
                eventType = parser.next();
            }
            
        }
        catch (Exception e)
        {
            // A null xmlS also ends here, since the StringReader constructor throws on it.
            throw new CommException("Response invalid xml String");
            
        }
        finally
        {
            if (reader != null)
            {
                reader.close();
            }
        }
        return t;
    }
}
