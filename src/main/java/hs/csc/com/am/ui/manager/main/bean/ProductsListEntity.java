/*
 * One product line holding its article number, name, unit price, quantity and amount, with plain
 * accessors.
 */
package hs.csc.com.am.ui.manager.main.bean;

public class ProductsListEntity {

    /**
     * Amount is stored on its own. Nothing here computes it from Price and Qty, so the two can
     * disagree, for example Price 2.5 and Qty 4 alongside an Amount other than 10.0.
     */
    private double Amount;
    private String ArtNo;
    private double Price;
    private String ProductName;
    private int Qty;

    public double getAmount() {
        return Amount;
    }

    public String getArtNo() {
        return ArtNo;
    }

    public double getPrice() {
        return Price;
    }

    public String getProductName() {
        return ProductName;
    }

    public int getQty() {
        return Qty;
    }

    public void setAmount(double Amount) {
        this.Amount = Amount;
    }

    public void setArtNo(String ArtNo) {
        this.ArtNo = ArtNo;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public void setQty(int Qty) {
        this.Qty = Qty;
    }
}
