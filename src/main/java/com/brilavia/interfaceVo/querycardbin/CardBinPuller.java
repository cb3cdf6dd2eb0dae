/*
 * Reads a card-bin reply string into a CardBinResponse in a single XmlPull pass. The name of the
 * last opened element decides which of responseCode, responseMsg, bankId, cardType or noticeFlag
 * receives the next text event. A closing tag clears that name. Unmatched elements are skipped at
 * any depth, and any exception becomes a CommException.
 */
package com.brilavia.interfaceVo.querycardbin;

import com.brilavia.base.CommException;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class CardBinPuller
{
	
    public static CardBinResponse xml2Object(CardBinRequest request,String xmlS) throws CommException
    {
 
        CardBinResponse t = null;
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
            // Text goes to the field named by the last START_TAG seen, until its END_TAG. A
            // repeated tag keeps its last value.
            while (XmlPullParser.END_DOCUMENT != eventType)
            {
                switch (eventType)
                {
                    case XmlPullParser.START_DOCUMENT:
                        // START_DOCUMENT is the parser's first event after setInput, so this
                        // object exists before any setter is reached.
                        t = new CardBinResponse();
                        break;
                        
                    case XmlPullParser.END_TAG:
                        item = parser.getName();
                        // Without this reset, whitespace after a closing tag would be written into
                        // the field of the element just closed.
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
                            // A "96" code swaps in a fixed Chinese message asking the user to
                            // retry after a system fault. Order in the reply matters. With
                            // responseCode then responseMsg, the reply's own message overwrites
                            // the fixed one; with responseMsg first, the fixed text is what
                            // remains.
                            if(value.equals("96")){
                            	t.setResponseMsg("对不起，系统故障请重试！");
                            }
                        }
                        else if ("responseMsg".equals(nextText))
                        {
                            
                            t.setResponseMsg(value);
                        }
                        else if ("bankId".equals(nextText))
                        {
                            t.setBankId(value);
                        }
                        else if ("cardType".equals(nextText))
                        {
                            t.setCardType(value);
                        }
                        else if ("noticeFlag".equals(nextText))
                        {
                            t.setNoticeFlag(value);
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
            // Null input fails in the StringReader constructor and lands here too, with the same
            // message.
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
