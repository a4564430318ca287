/*
 * Integer ids for bindable variables and properties, used by setVariable and notifyPropertyChanged
 * in the binding classes.
 */
package fm.qingting.base;

public class BR {
  /**
   * 0 stands for every property at once; onChangeVmPageStatus marks its LiveData dirty only when
   * it receives this id.
   */
  public static final int _all = 0;

  public static final int name = 1;

  public static final int vipEntry = 2;

  public static final int tickets = 3;

  public static final int data = 4;

  public static final int albumVM = 5;

  public static final int main = 6;

  public static final int program = 7;

  public static final int login = 8;

  public static final int lastProgram = 9;

  public static final int balance = 10;

  public static final int playVM = 11;

  public static final int price = 12;

  public static final int record = 13;

  public static final int coinItems = 14;

  public static final int text = 15;

  public static final int item = 16;

  public static final int album = 17;

  public static final int userVM = 18;

  public static final int paymentVM = 19;

  public static final int filterVM = 20;

  public static final int home = 21;

  public static final int vipItems = 22;

  public static final int rankVM = 23;

  public static final int vipInfo = 24;

  public static final int itemVM = 25;

  /**
   * The only id the widget bindings accept in setVariable; any other id makes it return false.
   */
  public static final int vm = 26;

  public static final int user = 27;

  public static final int account = 28;
}
