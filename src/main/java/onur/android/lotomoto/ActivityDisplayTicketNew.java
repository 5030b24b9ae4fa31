/*
 * Shows the rows of one saved ticket, each with how many of its numbers matched. onCreate reads
 * the ticket id and type from the intent and loads the Ticket, then its TicketDetail rows, from
 * the database, opening and closing each adapter around its read. Each row's match count comes
 * from TicketManager.findNoOfNumbersKnown using the stored ticket's own type; when there are no
 * rows, one placeholder row is shown instead. The navigation handler opens the home, draws and
 * add-ticket screens.
 */
package onur.android.lotomoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class ActivityDisplayTicketNew extends Activity {
	private long ticketID;
	private int ticketType = -1;
	private boolean isDrawDone = false;
	    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.displayticketnew);
        
        Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// Without extras ticketID stays 0 and that id is looked up.
			ticketID = extras.getLong("ticketID");
			ticketType = extras.getInt("ticketType");
			isDrawDone = extras.getBoolean("isDrawDone");
		}
		
		//setting ticket informations
		TicketDBAdapter adapterTicket = new TicketDBAdapter(this);
		adapterTicket.open();
		Ticket ticket = adapterTicket.getTicket(ticketID);
		adapterTicket.close();
		
		List<TicketDetail> allTicketDetails = new ArrayList<TicketDetail>();
		// Detail rows are read only when the ticket exists; otherwise the list stays empty and the
		// placeholder below is used.
		if(ticket != null){
			TicketDetailDBAdapter adapterTicketDetail = new TicketDetailDBAdapter(this);
			adapterTicketDetail = adapterTicketDetail.open();
			allTicketDetails =  adapterTicketDetail.getAllTicketDetailsByTicketID(ticketID);
			adapterTicketDetail.close();
		}
		

		//evaluate ticket details
		TicketManager mt = new TicketManager();
		
		if(allTicketDetails.size() >= 1 && allTicketDetails != null){
			for(int i = 0; i < allTicketDetails.size(); i++){
				TicketDetail ticketDetail = allTicketDetails.get(i);
				// The type comes from the database ticket, not the intent extra, and is parsed
				// with Integer.parseInt.
				ticketDetail.setNumbersKnown(mt.findNoOfNumbersKnown(ticketDetail.getNumbers(), Integer.parseInt(ticket.getTicketType())));
			}
		}else{
			// placeholder row when no ticket details are found
			TicketDetail ticketDetail = new TicketDetail(1,1,"1","xx-xx-xx-xx-xx-xx", "3", "3.50");
			// The list therefore always holds at least one row when the adapter is built.
			allTicketDetails.add(ticketDetail);
		}
		
    	ListView list = prepareListView(R.id.listViewTicketDetailsNew);
    	
    	CustomAdapterTicketDetail mListAdapter = new CustomAdapterTicketDetail(this, allTicketDetails) {};
    	
    	list.setAdapter(mListAdapter);
	
	}
    
    public ListView prepareListView(int listViewID){
        ListView list = (ListView) findViewById(listViewID);

        // Row taps are accepted but do nothing.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View listItemView,
					int position, long itemId) {
				
			}
        });
        
        return list;
    } 
	
	public void myClickHandler(View view){
		
        Intent myIntent = new Intent();
        
    	int id = view.getId();
    	if (id == R.id.buttonLinkToHome) {
    			myIntent = new Intent(view.getContext(), ActivityLotoMoto.class);
    			startActivityForResult(myIntent,0);
    	} else if (id == R.id.buttonLinkToDraws) {
    			// Started without extras, the draws screen keeps its type at -1 and lists all
    			// draws.
    			myIntent = new Intent(view.getContext(), ActivityDisplayLotteryDrawsNew.class);
    			startActivityForResult(myIntent,0);
    	} else if (id == R.id.buttonLinkToAddTicket) {
    	    	myIntent = new Intent(view.getContext(), ActivitySelectTicketType.class);

    			// Request code 0, as for the other navigation buttons; an unmatched id launches
    			// nothing.
    			startActivityForResult(myIntent,0);
    	}
	}
}
