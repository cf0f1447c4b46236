/*
 * Builds a screen of four buttons in code: three start a fee charge through the SMS library, and
 * one closes the screen. Each charge button calls SMS.checkFee with a fee name, the activity, a
 * listener, a fixed fee code, two texts and a boolean flag. The library reports back through
 * smsOK, smsFail or smsCancel, which show toasts or write logs. SMS.gameStart at the end of
 * onCreate and SMS.gameExit in onDestroy bracket the time in which the buttons can be clicked.
 */
package com.seltenia.takoyakiChina.data;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.game189.sms.SMS;
import cn.game189.sms.SMSListener;

public class SMSTest extends Activity {  
    
    /**
     * The four buttons are kept in fields so onCreate can create them first and attach their
     * listeners in a second pass.
     */
    private Button bt3, bt4, bt5 ,bt7;  
    /** Called when the activity is first created. */  
    @Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
        // The layout is built in code rather than from a resource, and vertical orientation stacks
        // the buttons in the order they are added: bt3, bt4, bt5, then bt7.
        LinearLayout   layout = new   LinearLayout(this);                        
        layout.setOrientation(LinearLayout.VERTICAL);                                
        setContentView(layout);                                
        // One LayoutParams instance is shared by all four buttons, so each is sized to its own
        // text, and changing vp changes every button.
        ViewGroup.LayoutParams vp=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 
                                ViewGroup.LayoutParams.WRAP_CONTENT);  
        
        bt3 = new Button(this);  
        bt3.setLayoutParams(vp);  
        bt3.setText("\ufffd\ub151\ub71e\u56a5\ufffd\ub275(\uf9a6\u0446\ufffd\u5140\ubc2d\uada7)"); 
        layout.addView(bt3); 
        
        bt4 = new Button(this);  
        bt4.setLayoutParams(vp);  
        bt4.setText("\u5140\ufffd\ubb3c100\ufffd\ubb08\ud208(\u9954\ufffd\ufffd\u5140\ubc2d\uada7A)"); 
        layout.addView(bt4); 
        
        bt5 = new Button(this);  
        bt5.setLayoutParams(vp);  
        bt5.setText("\ufffd\uc78c\uc451\u9e1a\ub777\ub275(\u9954\ufffd\ufffd\u5140\ubc2d\uada7B)"); 
        layout.addView(bt5); 
             
        bt7 = new Button(this);  
        bt7.setLayoutParams(vp);  
        bt7.setText("\ufffd\ufffd\ub223"); 
        layout.addView(bt7); 
        
        // Charges the fee named test_fee_unlock, and is the only button that reads the boolean
        // result of checkFee.
        bt3.setOnClickListener(new View.OnClickListener() {  
            public void onClick(View v) { 
            	String feeName="test_fee_unlock";
            	// SMSTest.this is passed because inside the anonymous listener a plain this would
            	// be the listener, not the activity. The listener is followed by a fixed fee code,
            	// a prompt text, a second text and a boolean, which is false here but true in the
            	// bt4 and bt5 calls.
            	boolean rst=SMS.checkFee(feeName,  SMSTest.this,   
            		 new SMSListener() {   
                         // Failure and success both log the transaction id at info level and then
                         // show a short toast.
                         @Override  
                         public void smsFail(String transactionId,int retcode) {   
                                 Log.i("SMSListener","\uf9a6\u0446\ufffd\u5140\ubc2d\uada7" +transactionId+ "\u85e5\uaff1\ufffd\u5140\ubc27\uce11\ufffd\ufffd\ufffd\ub151\ub71e\u85e5\uafe9\ub3c0\uf979\ufffd");   
                                 Toast.makeText(SMSTest.this, "\uf9aa\u0442\ufffd\u8a1d\u3087\uff3c\u6eab\u2191\ub269\ufffd\ufffd+feeName\uf979\ufffd\ub9e6\ufffd\ub867\uc26a\ufffd\ub774\ud433",Toast.LENGTH_SHORT).show();   
                         }   

                         @Override  
                         public void smsOK(String transactionId) {   
                                 Log.i("SMSListener","\uf9a6\u0446\ufffd\u5140\ubc2d\uada7" +transactionId+ "\u85e5\uaff1\ufffd\u5140\ubc27\uce11\ufffd\ufffd\ufffd\ub151\ub71e\u85e5\uafe9\ub3c0\uf979\ufffd");   
                                 Toast.makeText(SMSTest.this, "\uf9aa\u0442\ufffd\u8a1d\u3087\uff3c\u6eab\u2191\ub269\ufffd\ufffd+feeName\uf979\ufffd\ub9e6\ufffd\ub867\uc26a\ufffd\ub774\ud433",Toast.LENGTH_SHORT).show();   
                         }   

                         // Cancellation only logs, at error level, with the transaction id and
                         // retcode, and shows no toast.
                         @Override  
                         public void smsCancel(String transactionId,int retcode) {   
                                 Log.e("SMSListener","\ufffd\u24e9\ub30e\ufffd\ubc27\ub224\ufffd\ubf6a\ud14b!\u6eab\u2191\ub269\ufffd\ufffd"+ transactionId+" \ufffd\uc203\ufffd\ufffd\ufffd"+retcode);   
                         }   
                 },    
                 "0111C0913311022193569711022193500101MC099888000000000000000000000000",   
                         "\u5f31\ub17b\u3397\ufffd\uaceb\uc44d\uf98c\uba69\ub2c6\ufffd\ufffd\uc423\ufffd\ub151\ub71e("+feeName+"),\ufffd\ubc27\ub224\uf9a6\ufffd\uce23\u5f31\ub175\ud3cf\ufffd\ubb0c\ufffd\u8a1d\ufffd\uc5091\ufffd\uaec6\uc72e\u5cb3\ufffd\u8a1d\ub776\ub9dc\u5cb3\u2192\uac98\u5140\ufffd",   
                         "\ufffd\ubb0c\ufffd\ufffd\uba28\ub4a3!\u85e5\uafe9\ub2c7\ufffd\uc792\u3397\ufffd\ufffd",false);   
            	// When checkFee returns true, a toast is shown right away, in addition to any
            	// listener callback.
            	if ( rst ){  
            		Toast.makeText(SMSTest.this, "\u85e5\uaff1\ufffd\u74e6\ub253\ub269\u96c5\ufffd\u8a1d\ub77a\ufffd\u8aa4\uace9\ub0fd\ufffd\uba2a\u314a\u9913\uc0a1\ud42c\u6eab\u2191\ub269\u5cb3\u2192\uac98",Toast.LENGTH_SHORT).show();   
            	}  
            }  
        });    
        // Charges gold_100 the same way as bt3, but with its own fee code and texts; it ignores
        // the boolean that checkFee returns and passes true as the last argument.
        bt4.setOnClickListener(new View.OnClickListener() {  
            public void onClick(View v) {     
            	String feeName="gold_100";
            	SMS.checkFee(feeName,  SMSTest.this,   
				 new SMSListener() {   
                         // Success and failure log the transaction id at info level before showing
                         // the toast.
                         @Override  
                         public void smsFail(String transactionId,int retcode) {   
                                 Log.i("SMSListener","\u9954\ufffd\ufffd\u5140\ubc2d\uada7" +transactionId+ "\u85e5\uaff1\ufffd\u5140\ubc27\uce11\ufffd\ufffd\ufffd\ub151\ub71e\u85e5\uafe9\ub3c0\uf979\ufffd");   
                                 Toast.makeText(SMSTest.this, "\uf9aa\u0442\ufffd\u8a1d\u3088\uc274\u6eab\u2191\ub269\ufffd\ufffd+feeName\uf979\ufffd\ub9e6\ufffd\ub867\uc26a\ufffd\ub774\ud433,\u702f\uc202\ubd6a\ufffd\ub8df\ub4a5100\ufffd\ubb08\ud208",Toast.LENGTH_SHORT).show();   
                         }   

                         @Override  
                         public void smsOK(String transactionId) {   
                                 Log.i("SMSListener","\u9954\ufffd\ufffd\u5140\ubc2d\uada7" +transactionId+ "\u85e5\uaff1\ufffd\u5140\ubc27\uce11\ufffd\ufffd\ufffd\ub151\ub71e\u85e5\uafe9\ub3c0\uf979\ufffd");   
                                 Toast.makeText(SMSTest.this, "\uf9aa\u0442\ufffd\u8a1d\u3088\uc274\u6eab\u2191\ub269\ufffd\ufffd+feeName\uf979\ufffd\ub9e6\ufffd\ub867\uc26a\ufffd\ub774\ud433,\u702f\uc202\ubd6a\ufffd\ub8df\ub4a5100\ufffd\ubb08\ud208",Toast.LENGTH_SHORT).show();   
                         }   

                         @Override  
                         public void smsCancel(String transactionId,int retcode) {   
                                 Log.e("SMSListener","\ufffd\u24e9\ub30e\ufffd\ubc27\ub224\ufffd\ubf6a\ud14b!\u6eab\u2191\ub269\ufffd\ufffd"+ transactionId+" \ufffd\uc203\ufffd\ufffd\ufffd"+retcode);   
                         }   
                 },    
                 "0111C0913311022193569711022193500301MC099888000000000000000000000000",   
                         "\u5140\ufffd\ubb3c100\ufffd\ubb08\ud208("+feeName+"),\ufffd\ubc27\ub224\uf9a6\ufffd\uce23\u5f31\ub175\ud3cf\ufffd\ubb0c\ufffd\u8a1d\ufffd\uc5091\ufffd\uaec6\uc72e\u5cb3\ufffd\u8a1d\ub776\ub9dc\u5cb3\u2192\uac98\u5140\ufffd",   
                         "\ufffd\ubb0c\ufffd\ufffd\uba28\ub4a3!\u85e5\uafe9\ub2c7\ufffd\uc792\ub829\u5b43\ufffd00\ufffd\ubb08\ud208!",true);   
              }     
        });  
    
        // Charges the reLife fee; unlike the other two buttons, its success and failure callbacks
        // only show a toast and write no log.
        bt5.setOnClickListener(new View.OnClickListener() {  
            public void onClick(View v) {               
        String  reLifeFeeName="reLife";
            	SMS.checkFee(reLifeFeeName, SMSTest.this,   
                        new SMSListener() {   
                                @Override  
                                public void smsFail(String transactionId, int retcode) {   
                                        Toast.makeText(SMSTest.this, "\u9c32\ubbe6\ub3ef\ufffd\uc78c\uc451\u9e1a\ub777\ub275\ufffd\uc792\uae97\uf974\uc685\ub81f",Toast.LENGTH_SHORT).show();   
                                }   

                                @Override  
                                public void smsOK(String transactionId) {   
                                    Toast.makeText(SMSTest.this, "\u9c32\ubbe6\ub3ef\ufffd\uc78c\uc451\u9e1a\ub777\ub275\ufffd\uc792\uae97\uf974\uc685\ub81f",Toast.LENGTH_SHORT).show();  
                                }  

                                // Cancellation is still logged at error level with the transaction
                                // id and retcode.
                                @Override  
                                public void smsCancel(String transactionId, int retcode) {   
                                        Log.e("SMSListener","\ufffd\u24e9\ub30e\ufffd\ubc27\ub224\ufffd\ubf6a\ud14b!\u6eab\u2191\ub269\ufffd\ufffd"+ transactionId+" \ufffd\uc203\ufffd\ufffd\ufffd"+retcode);   
                                }   
                        },    
                        "0211C0913311022193569711022193500701MC099888000000000000000000000000",   
                                    "\u9d5d\uc69c\ubd6a\ufffd\uc48e\ub805\ufffd\uacbc\uca33\u57df\uc098\ufffd\ufffd\uc792\uae97,\ufffd\ubc27\ub224\uf9a6\ufffd\uce23\u5f31\ub175\ud3cf\ufffd\ubb0c\ufffd\u8a1d\ufffd\uc5092\ufffd\uaec6\uc72e\u5cb3\ufffd\u8a1d\ub776\ub9dc\u5cb3\u2192\uac98\u5140\ufffd",           
                                          "\ufffd\ubb0c\ufffd\ufffd\uba28\ub4a3!\u85e5\uafe9\ub2c7\ufffd\uc78c\uca33\u57df\ufffd",true);   
            }  
   
    });  
        
        // Finishing the activity leads to onDestroy, which ends the SMS session through gameExit.
        bt7.setOnClickListener(new View.OnClickListener() {  
            public void onClick(View v) {  
                    SMSTest.this.finish();  
            }  
    });  
        
        // Called last, after every button and listener exists, so the library is started on a
        // fully built screen; onDestroy pairs it with gameExit.
        SMS.gameStart(this);         
       } 
    
    @Override   
 protected void onDestroy(){   
         // gameExit is called before super.onDestroy, mirroring gameStart, which comes after
         // super.onCreate in onCreate.
         SMS.gameExit(this);   
         super.onDestroy();   
 } 
}
