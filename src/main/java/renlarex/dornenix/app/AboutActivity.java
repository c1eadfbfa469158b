/*
 * Shows the about screen: a toolbar with an up arrow, and a WebView that renders a fixed block of
 * text inside a small HTML page styled grey and justified. onCreate builds and loads the page
 * once. onOptionsItemSelected turns the toolbar's home arrow into a back press, so leaving the
 * screen follows the normal back stack.
 */
package renlarex.dornenix.app;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.MenuItem;
import android.webkit.WebView;

import java.nio.charset.StandardCharsets;

import com.dornenix.app.R;

public class AboutActivity extends ActionBarActivity { 
WebView webnewsdes;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_activity);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
	toolbar.setTitle(getString(R.string.about));
	setSupportActionBar(toolbar);
	// Enabling the up arrow is what makes the toolbar send android.R.id.home, which
	// onOptionsItemSelected handles below.
	getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	getSupportActionBar().setDisplayShowHomeEnabled(true);
	
		webnewsdes = (WebView) findViewById(R.id.textView1);
		// A transparent background lets the layout's own background show through the page, and
		// with focus turned off the WebView does not take focus from the rest of the screen.
		webnewsdes.setBackgroundColor(Color.TRANSPARENT);
		webnewsdes.setFocusableInTouchMode(false);
		webnewsdes.setFocusable(false);
		webnewsdes.getSettings().setDefaultTextEncodingName("UTF-8");
		String mimeType = "text/html;charset=UTF-8";
		String encoding = "base64";
		
		String text = "Dornenix App\n\n"
		+"App Hii imetengenezwa kwa lengo la kukufurahisha na kukuburudisha muda wowote"
				+ "\n na mahali popote kwani tumekukusanyia vituko na Vioja vya kila aina katika "
				+ "category za:-"
				+ "\nVideo za Dornenix\nPicha za dornenix na \nSMS za Dornenix. "
				+ "\n\nZAIDI: Unaweza kushare na kudownload videos, sms na picha "
				+ "za dornenix."+"\n\nYou may share these funny text, sms, Videos and images with friends through Whatsapp, facebook, instagram, etc"+ "\n\nBe ready to get Daily Udates and free download service integrated in our app.";
		// The text is spliced into the body without escaping, so any '<' or '&' later added to it
		// is parsed as HTML.
		String unencodedHtml = "<html><head><style type=\"text/css\">body{color: #656565;"
				+ "text-align:justify}</style></head><body>" + text
				+ "</body></html>";
		// Sent as base64, so loadData does not read the '#' or '%' in the markup as URL syntax.
		webnewsdes.loadData(Base64.encodeToString(unencodedHtml.getBytes(StandardCharsets.UTF_8),
				Base64.NO_PADDING), mimeType, encoding);
	}
	@Override
public boolean onOptionsItemSelected(MenuItem item) {
switch(item.getItemId())
{
case	android.R.id.home: 
onBackPressed();
return true;
default: return
		super.onOptionsItemSelected(item);
}
}
}
