/*
 * Parses a bank-name reply string into a BankNameResponse in one forward pass of an XmlPull
 * parser. A start tag records the current element name. A text event copies its value into
 * whichever of the responseCode, responseMsg or bankNames setters matches that name. An end tag
 * clears the name. Elements with other names are walked over without effect, whatever their depth,
 * and any failure during setup or parsing leaves as a CommException.
 */
package com.brilavia.interfaceVo.querybankname;

import com.brilavia.base.CommException;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class BankNamePuller
{
	
    public static BankNameResponse xml2Object(String xmlS) throws CommException
    {
 
        BankNameResponse t = null;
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
            // Text is routed by the name of the most recently started element while it is open. A
            // later value for the same tag replaces an earlier one.
            while (XmlPullParser.END_DOCUMENT != eventType)
            {
                switch (eventType)
                {
                    case XmlPullParser.START_DOCUMENT:
                        // The parser reports START_DOCUMENT first after setInput, so the response
                        // exists before any text event calls a setter.
                        t = new BankNameResponse();
                        break;
                        
                    case XmlPullParser.END_TAG:
                        item = parser.getName();
                        // Clearing the name stops whitespace between elements, such as the line
                        // break after a closing tag, from overwriting the field just filled.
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
                            
                        }
                        else if ("responseMsg".equals(nextText))
                        {
                            
                            t.setResponseMsg(value);
                        }
                        else if ("bankNames".equals(nextText))
                        {
                            t.setBankNames(value);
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
            // All failures share this fixed message, including a null xmlS, which makes the
            // StringReader constructor throw before parsing starts.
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
