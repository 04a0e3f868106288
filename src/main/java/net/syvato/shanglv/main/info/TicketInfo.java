/*
 * Serializable pair of ticket number and ticket status, both free text, used as the element type
 * of the tickets list in PassengerInfo.
 */
package net.syvato.shanglv.main.info;

import java.io.Serializable;

public class TicketInfo implements Serializable{

    /**
     * Fixed stream version; changing it breaks reading saved tickets.
     */
    private static final long serialVersionUID = 1L;
    
    private String TicketNO;
    
    private String TicketStatus;

    public String getTicketNO() {
        return TicketNO;
    }

    public void setTicketNO(String ticketNO) {
        TicketNO = ticketNO;
    }

    public String getTicketStatus() {
        return TicketStatus;
    }

    public void setTicketStatus(String ticketStatus) {
        TicketStatus = ticketStatus;
    }
    
    
}
