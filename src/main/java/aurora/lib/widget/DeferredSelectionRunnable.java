package aurora.lib.widget;

class DeferredSelectionRunnable implements Runnable {

  AuroraNumberPicker picker;
  
  int start, end;

  
  @Override
  public void run() {
	  // Selects from start to end in the picker's input text.
	  picker.inputText.setSelection(start, end);
    
  }
}
